/*
 * Handles the login screen's clicks. Register and reset both open RegisterActivity, differing only
 * in the isResetPwd flag. Login sends the phone, password and stored token to the server. A
 * response with code 200 records the login and moves to MainActivity through
 * startActivityForFinishAll; code 205 opens LicensePlateActivity instead.
 */
package com.yc.travel.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.solviza.argc.common.aop.annotation.SingleClick
import com.special.core.utils.SPUtils
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.RegisterActivity
import com.yc.travel.api.ApiService
import com.yc.travel.utils.saveSessionId
import com.yc.travel.utils.startActivityForFinishAll

class LoginViewModel : BaseViewModel() {

    /**
     * Both fields are read only when login() runs and may still be null then; they are passed to
     * the API unchecked.
     */
    var pwd = ObservableField<String>()
    var phone = ObservableField<String>()
    private val api: ApiService = HttpRequest.getService(ApiService::class.java)

    @SingleClick
    fun onClick(v: View?) {
        // The keyboard is hidden on every click, even for an id that matches no branch.
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        when (v?.id) {
            R.id.tv_register -> ActivityUtils.startActivity(
                bundleOf(RegisterActivity.isResetPwd to false), RegisterActivity::class.java)
            R.id.tv_login -> login()
            R.id.tv_reset -> ActivityUtils.startActivity(
                bundleOf(RegisterActivity.isResetPwd to true), RegisterActivity::class.java)
        }
    }

    private fun login() {
        val phoneValue = phone.get()
        val pwdValue = pwd.get()
        // The token saved under "TOKEN" goes with each login request, along with the platform
        // "Android".
        val token = SPUtils.getInstance().getString("TOKEN")
        launch(
            { api.login(phoneValue, pwdValue, token, "Android") },
            onSuccess = {
                saveSessionId()
                ToastUtils.showShort(it.msg)
                when (it.code) {
                    200 -> {
                        // MainViewModel.setToken checks this flag before it sends the token.
                        SPUtils.getInstance().put("IS_LOGIN", true)
                        startActivityForFinishAll(MainActivity::class.java)
                    }
                    // This branch sets no IS_LOGIN flag and keeps this screen open; any other code
                    // only shows the toast.
                    205 -> ActivityUtils.startActivity(LicensePlateActivity::class.java)
                }
            },
            onError = { _, msg ->
                ToastUtils.showShort(msg)
            }
        )
    }
}
