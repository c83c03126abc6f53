/*
 * Backs a web page screen: it holds LiveData events that the screen observes for closing, back
 * presses, the more menu and the title, a back-lock flag, and an API service for loading a
 * language package.
 */
package com.yc.travel.web

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.yc.travel.api.ApiService
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.LocalViewModel

class WebViewModel : LocalViewModel() {

    val finish = MutableLiveData<String>()
    val backPressed = MutableLiveData<String>()
    val setMore = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    /** Set while back must stay on the page (a payment page, or the page's lock call) */
    var lock = false
    internal val api = HttpRequest.getService(ApiService::class.java)

    fun onFinish() {
        // Posts null as a bare event signal, so observers must not read the value; postValue also
        // allows calls off the main thread.
        finish.postValue(null)
    }

    fun backPressed() {
        backPressed.postValue(null)
    }

    fun cache(onSuccess: () -> Unit) {
        onSuccess()
    }

    fun getLanguagePackage(id: String?, onSuccess: () -> Unit) {
        // Saves the requested id first; a successful response then overwrites it with the returned
        // data before onSuccess runs, while a failure only shows the message as a toast.
        LanguageManager.saveLanguage(id)
        launch({ //请求体
            api.getLanguagePackage(id.orEmpty())
        }, null, { //得到数据
            LanguageManager.saveLanguage(it.data)
            onSuccess()
        }, { code, msg ->
            ToastUtils.showShort(msg)
        })
    }

}
