/*
 * Loads agreement text from the server into context for the screen to show. Both loaders write the
 * same field, so the last successful response wins.
 */
package com.yc.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.api.ApiService

class ServiceAgreementViewModel : BaseViewModel() {
    private val api = HttpRequest.getService(ApiService::class.java)

    /**
     * Set only when a response has code 200; a failure leaves the previous text in place.
     */
    var context = MutableLiveData<String>()


    //服务
    fun userPrivacy() {
        launch(block = {
            api.userPrivacy()
        }, success = {
            if (it.code == 200) {
                context.value = it.data
            }
        })
    }

    //隐私
    fun privacyPolicy() {
        launch(block = {
            api.privacyPolicy()
        }, success = {
            if (it.code == 200) {
                context.value = it.data
            }
        })
    }
}
