/*
 * Drives a sign-up screen that also handles password reset, with isResetPwd choosing the mode.
 * Bound fields hold the phone, code, passwords and agreement tick. onClick sends the commit and
 * code buttons to private methods that call ApiService through launch. A successful code request
 * starts a lazy 60-second timer that rewrites hint. A successful commit saves the session and
 * moves on.
 */
package com.yc.travel.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.solviza.argc.common.aop.annotation.SingleClick
import com.special.core.utils.SPUtils
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginActivity
import com.yc.travel.api.ApiService
import com.yc.travel.constant.verificationCodeString
import com.yc.travel.utils.CountDownTimerUtils
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.saveSessionId
import com.yc.travel.utils.startActivityForFinishAll

class RegisterViewModel : LocalViewModel() {
    private val api = HttpRequest.getService(ApiService::class.java)
    var pwd = ObservableField<String>()
    var pwd2 = ObservableField<String>()
    var phone = ObservableField<String>()
    var captcha = ObservableField<String>()
    var check = MutableLiveData<Boolean>(false)//标记已阅读
    var hint = MutableLiveData<String>(verificationCodeString)
    private var hintStr = LanguageManager.getValue(R.string.second)
    /**
     * Null counts as neither mode in the agreement check, so commit skips the tick requirement yet
     * still takes the register branch.
     */
    var isResetPwd: Boolean? = null

    private val timer by lazy {
        CountDownTimerUtils.getCountDownTimer().apply {
            setCountDownInterval(1000)
            setMillisInFuture(60000)
            setTickDelegate {
                // Tick values are milliseconds left: with 59000 remaining, the label becomes 59
                // followed by the localized seconds suffix.
                hint.value = "${it / 1000}$hintStr"
            }
            setFinishDelegate {
                hint.value = verificationCodeString
            }
        }
    }

    // The countdown ends with the screen, so it no longer holds this view model.
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
    }

    @SingleClick
    fun onClick(v: View?) {
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        when (v?.id) {
            R.id.tv_commit -> {
                commit()
            }
            R.id.tv_hint -> {//获取验证码
                getVerificationCode()
            }
        }
    }

    private fun getVerificationCode() {
        launch(block = {
            api.getVerificationCode(phone.get(), "+86")
        }, success = {
            if (it.code == 200) {
                // The timer starts only on code 200, so a failed request leaves hint unchanged and
                // the code can be requested again.
                timer.start()
            }
        })
    }

    private fun commit() {
        // The tick is required only when isResetPwd is exactly false; true or null pass straight
        // on.
        if (isResetPwd == false && check.value != true) {
            ToastUtils.showShort(LanguageManager.getValue(R.string.please_tick_and_read_carefully))
            return
        }
        // Raw field values are compared, so two null fields pass this check.
        if (pwd.get() != pwd2.get()) {
            ToastUtils.showShort(R.string.the_two_passwords_are_inconsistent)
            return
        }

        launch(block = {
            if (isResetPwd == true) {
                api.resetPwd(
                    phone.get(),
                    captcha.get(),
                    pwd.get(),
                )
            } else {
                // Province and city fall back to empty strings when the inherited address or
                // either of its fields is null.
                var provinces: String = ""
                var citys: String = ""
                if (address.value != null) {
                    provinces = address.value?.province ?: ""
                    citys = address.value?.city ?: ""
                }
                // The stored TOKEN preference is sent along with the platform label Android.
                var token = SPUtils.getInstance().getString("TOKEN")

                api.register(
                    phone.get(),
                    captcha.get(),
                    pwd.get(),
                    provinces,
                    citys,
                    token,
                    "Android"
                )
            }
        }, success = {
            saveSessionId()
            ToastUtils.showShort(it.msg)
            if (it.code == 200) {
                // The session id is saved and the server message shown on every success callback.
                // Navigation happens only on code 200: to LoginActivity after a reset, and to
                // LicensePlateActivity otherwise, including when isResetPwd is null.
                if (isResetPwd == true) {
                    startActivityForFinishAll(LoginActivity::class.java)
                } else {
                    startActivityForFinishAll(LicensePlateActivity::class.java)
                }
            }
        })

    }
}
