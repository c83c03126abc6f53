/*
 * Handles pass-through push messages. Only a message titled "offline" with content "true" has an
 * effect. It marks the user as logged out and removes the stored session, shows a dialog on the
 * top activity saying the account is logged in on another device, and sends a logout request whose
 * result is ignored. The object itself is the dialog's click listener: confirming calls
 * startActivityForFinishAll with LoginMainActivity, and cancelling keeps the default behaviour.
 */
package com.yc.travel.utils

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.dialog.MessageDialog
import com.special.core.utils.SPUtils
import com.tencent.android.tpush.XGPushTextMessage
import com.yc.travel.R
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.api.ApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MessageReceiverHandler : MessageDialog.OnViewClickListener {

    /**
     * The service is created once, when the object is first used.
     */
    private val api = HttpRequest.getService(ApiService::class.java)

    override fun onCancel(view: View?) {
        super.onCancel(view)
    }

    override fun onConfirm(view: View?) {
        startActivityForFinishAll(LoginMainActivity::class.java)
    }

    fun handleTextMessage(message: XGPushTextMessage?) {
        if (message == null)
            return
        // 透传消息。事件
        if ("offline" == message.title && "true" == message.content) {

            // Local login state is cleared first, so the app counts as logged out even when no
            // activity is on top or the logout request fails.
            SPUtils.getInstance().put("IS_LOGIN", false)
            SPUtils.getInstance().remove("SESSIONID")
            // 在顶层页面弹出已在其他设备登录的提示
            ActivityUtils.getTopActivity()?.let {
                // Dialogs must be created on the UI thread; runOnUiThread runs the block at once
                // if already on it, and otherwise posts it there.
                it.runOnUiThread {
                    com.yc.travel.dialog.MessageDialog(
                        it,
                        null,
                        LanguageManager.getValue(R.string.you_are_already_logged_in_on_another_device),
                        true
                    ).apply {
                        setDialogOnClickListener(this@MessageReceiverHandler)
                        setCanCancel(false)
                    }.show()
                }
            }
            // Both callbacks are empty, so a failed logout call is neither retried nor reported.
            api.onLogout().enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }
            })
        }
    }

}
