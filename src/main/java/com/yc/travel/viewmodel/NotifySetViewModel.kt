/*
 * Loads and saves the user's notification settings. saveNotify ignores the result. getNotify puts
 * the fetched Notice into data for observers.
 */
package com.yc.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.api.ApiService
import com.yc.travel.bean.Notice

class NotifySetViewModel : BaseViewModel() {

    /**
     * data is left unchanged when the response code is not 200, or when the request fails; a
     * failure shows a long toast instead.
     */
    val data = MutableLiveData<Notice>()
    private val api: ApiService = HttpRequest.getService(ApiService::class.java)

    fun saveNotify(json: String) {
        launch({ api.savePush(json) }, onSuccess = { })
    }

    fun getNotify() {
        launch(
            { api.getPush() },
            onSuccess = {
                if (it.code == 200) {
                    data.value = it.data
                }
            },
            onError = { _, msg ->
                ToastUtils.showLong(msg)
            }
        )
    }
}
