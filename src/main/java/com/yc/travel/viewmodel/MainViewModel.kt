/*
 * Sends the stored token with the platform "Android", but only after a login has been recorded.
 * Also forwards notification settings JSON; both results are ignored.
 */
package com.yc.travel.viewmodel

import com.imyyq.mvvm.http.HttpRequest
import com.special.core.utils.SPUtils
import com.yc.travel.api.ApiService

class MainViewModel : LocalViewModel() {

    private val api: ApiService = HttpRequest.getService(ApiService::class.java)

    fun setToken() {
        // The flag is set to true by LoginViewModel after a login that returns code 200.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false))
            return
        val token = SPUtils.getInstance().getString("TOKEN")
        launch({ api.setToken(token, "Android") }, onSuccess = { })
    }

    fun saveNotify(json: String) {
        launch({ api.savePush(json) }, onSuccess = { })
    }
}
