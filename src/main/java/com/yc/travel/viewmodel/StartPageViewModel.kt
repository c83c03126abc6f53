/*
 * Loads the language list, picks the entry whose name equals the phone's language, then downloads
 * that language's package and saves it through LanguageManager. The two requests are chained: the
 * package request starts only after the list request succeeds, and the caller's onSuccess runs
 * only after saving. Either failure shows a short toast, and onSuccess is then never called.
 */
package com.yc.travel.viewmodel

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.api.ApiService
import com.yc.travel.bean.BaseEntity
import com.yc.travel.bean.Language
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.LanguageUtils

class StartPageViewModel : BaseViewModel() {
    private val api = HttpRequest.getService(ApiService::class.java)

    fun cache(onSuccess: () -> Unit) {
        launch({
            api.getLanguageList()
        }, onSuccess = {

            // the last language matching the phone language wins; null when none matches
            var id: String? = null
            it.data?.forEach {
                if (it.name == LanguageUtils.getPhoneLanguage(Utils.getApp())) {
                    id = it._id
                }
            }
            getLanguagePackage(id, onSuccess)
        }, onError = { _, msg ->
            ToastUtils.showShort(msg)
        })
    }

    /**
     * If no list entry matched, id arrives as null and is still sent to the package request.
     */
    private fun getLanguagePackage(id: String?, onSuccess: () -> Unit) {
        launch({
            api.getLanguagePackage(id)
        }, onSuccess = {
            LanguageManager.saveLanguage(it.data)
            onSuccess()
        }, onError = { _, msg ->
            ToastUtils.showShort(msg)
        })
    }
}
