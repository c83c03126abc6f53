/*
 * Receives push callbacks from the Tencent push SDK and acts on only two of them. Pass-through
 * messages go straight to MessageReceiverHandler. A clicked notification is read as a URI, and its
 * "type" query value is posted as a sticky EventBus event. All other callbacks (registration,
 * account, tag and attribute results, shown notifications) do nothing.
 */
package com.yc.travel.receiver

import android.content.Context
import android.net.Uri
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.yc.travel.utils.MessageReceiverHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class MyMessageReceiver : XGPushBaseReceiver() {


    // 消息透传
    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {

        // The message may be null here; handleTextMessage returns at once in that case, and the
        // context is not used.
        MessageReceiverHandler.handleTextMessage(message)

    }

    // 通知被打开后的处理
    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        // Both are nullable in the SDK signature; without either there is nothing to read.
        if (context == null || message == null) {
            return
        }
        // Only a real click is handled; any other action type falls through and is ignored.
        if (message.actionType == NotificationAction.clicked.type) {
            // 通知在通知栏被点击
            try {
                // The activityName field is parsed as a URI string. For example, a value ending in
                // "?type=trip" posts the string "trip".
                val jsonData = message.activityName
                // An empty string skips parsing, so no event is posted.
                if (jsonData.isNotEmpty()) {
                    val uri = Uri.parse(jsonData)
                    uri.getQueryParameter("type")?.let {
                        // postSticky keeps the value, so a subscriber registered after the click,
                        // such as a screen opened by it, still receives it.
                        EventBus.getDefault().postSticky(it)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * This and the empty callbacks below ignore their results, so the SDK's error codes here are
     * never checked.
     */
    override fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {

    }

    override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {

    }

    override fun onQueryTagsResult(
        context: Context?,
        errorCode: Int,
        tags: String?,
        tokenMsg: String?
    ) {

    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tag: String?) {

    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tag: String?) {

    }

    // 反注册的回调
    override fun onUnregisterResult(context: Context?, errorCode: Int) {


    }

    // 注册的回调
    override fun onRegisterResult(
        context: Context?,
        errorCode: Int,
        message: XGPushRegisterResult?
    ) {

    }

    // 设置账号的回调
    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {

    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, name: String?) {

    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, name: String?) {

    }

}
