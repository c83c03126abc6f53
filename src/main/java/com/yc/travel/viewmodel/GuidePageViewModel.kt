/*
 * Requests the guide-page banner list once, when the view model is created, and publishes it
 * through data. A failed request shows its error message in a long toast.
 */
package com.yc.travel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.api.ApiService
import com.yc.travel.bean.BootPage

class GuidePageViewModel : BaseViewModel() {

    private val api = HttpRequest.getService(ApiService::class.java)

    var data = MutableLiveData<MutableList<BootPage>>()

    init {

        launch({
            api.getBanner()
        },error = { errCode, errMsg ->
            ToastUtils.showLong(errMsg)
        }){
            // 请求成功
            when(it.code){
                // Only code 200 updates data; any other code leaves it unchanged and shows
                // nothing.
                200 -> {
                    data.value = it.data
                }
            }
        }

    }
}
