/*
 * Runs a login screen where one input holds either a phone number or an email, the user requests a
 * verification code, and then submits the login. The views bind to the observable fields and route
 * taps through onClick. isPhone decides which endpoint both the code request and the login call. A
 * successful code request starts a 60-second countdown that rewrites hint each second and restores
 * it at the end.
 */
package com.yc.travel.viewmodel

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.imyyq.mvvm.http.HttpRequest
import com.solviza.argc.common.aop.annotation.SingleClick
import com.special.core.utils.SPUtils
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.R
import com.yc.travel.MainActivity
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.api.ApiService
import com.yc.travel.bean.BaseEntity
import com.yc.travel.constant.getVerificationCodeString
import com.yc.travel.fragment.AreaFragmentDialog
import com.yc.travel.utils.CountDownTimerUtils
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.saveSessionId
import com.yc.travel.utils.startActivityForFinishAll
import com.yc.travel.web.jumpWeb

class LoginUsViewModel : BaseViewModel() {
    private val api: ApiService = HttpRequest.getService(ApiService::class.java)

    var verificationCode = ObservableField<String>()//验证码

    var phone = ObservableField<String>()//电话号

    var check = MutableLiveData(false)//复选框

    var hint = MutableLiveData(getVerificationCodeString())//获取验证码 -- 提示

    /**
     * Defaults to "+1" and is sent as numberSet with the login and as the second argument of the
     * phone code request.
     */
    var area = ObservableField("+1")//地区

    var areaGone = MutableLiveData(true)

    var isPhone = MutableLiveData(true)//是否为电话号码登录

    /**
     * Suffix placed after the remaining seconds in hint.
     */
    private var hintStr = LanguageManager.getValue(R.string.second)

    //定时器
    private val timer by lazy {
        CountDownTimerUtils.getCountDownTimer().apply {
            setCountDownInterval(1000)
            setMillisInFuture(60000)
            setTickDelegate {
                // it is the remaining milliseconds, so a tick with 59000 left gives "59" followed
                // by hintStr.
                hint.value = (it / 1000).toString() + hintStr
            }
            setFinishDelegate {
                hint.value = getVerificationCodeString()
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
        // The top activity must be a FragmentActivity or this cast throws, before any click is
        // handled.
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        KeyboardUtils.hideSoftInput(activity)
        when (v?.id) {
            R.id.tv_commit -> login()
            R.id.tv_hint -> getVerificationCode()
            R.id.tv_area -> AreaFragmentDialog().show(activity.supportFragmentManager, null)
            R.id.tv_phone -> isPhone.value = true
            R.id.tv_mail -> isPhone.value = false
            R.id.tv_protocol -> {
                jumpWeb("https://app.terms-host.example/6141cb021d683713d4bf3b8b")
            }
        }
    }

    //登录
    private fun login() {
        // A null value counts as unchecked, so the login stops here with a toast until the box is
        // ticked.
        if (check.value != true) {
            ToastUtils.showShort(LanguageManager.getValue(R.string.please_tick_and_read_carefully))
            return
        }
        val account = phone.get()
        val code = verificationCode.get()
        val hashMap = HashMap<String, Any?>()
        // The same string goes under both phone and email so either endpoint receives it; a null
        // or empty account leaves both keys out.
        if (!account.isNullOrEmpty()) {
            hashMap["phone"] = account
            hashMap["email"] = account
        }
        if (!code.isNullOrEmpty()) {
            hashMap["captcha"] = code
        }
        // The stored TOKEN is read at each login and sent along with the device type and area.
        hashMap["token"] = SPUtils.getInstance().getString("TOKEN")
        hashMap["type"] = "Android"
        hashMap["numberSet"] = area.get()
        launch(
            {
                if (isPhone.value == true)
                    api.loginUsPhone(hashMap)
                else
                    api.loginUsMail(hashMap)
            },
            success = {
                saveSessionId()
                when (it.code) {
                    // Only this code sets IS_LOGIN and starts MainActivity via
                    // startActivityForFinishAll.
                    200 -> {
                        SPUtils.getInstance().put("IS_LOGIN", true)
                        startActivityForFinishAll(MainActivity::class.java)
                    }
                    // Opens LicensePlateActivity without setting IS_LOGIN.
                    208 -> {
                        ActivityUtils.startActivity(LicensePlateActivity::class.java)
                    }
                    else -> {
                        ToastUtils.showShort(it.msg)
                    }
                }
            },
            error = { _, s ->
                ToastUtils.showShort(s)
            })
    }

    //获取验证码
    private fun getVerificationCode() {
        // The countdown starts only when the response code is 200; any other code just shows its
        // message.
        launch({
            if (isPhone.value == true) {
                api.getVerificationCode(phone.get(), area.get())
            } else {
                api.getMailVerificationCode(phone.get())
            }
        }, success = {
            ToastUtils.showShort(it.msg)
            if (it.code == 200)
                timer.start()
        })
    }
}
