/*
 * Moves JSON messages between one WebView and native code in both directions. A page call arrives
 * in receiveMessageFromWeb, goes to the handler registered under its name and is answered by
 * responseId. A native call gets a fresh callbackId, held in callbacks until
 * receiveResponseFromWeb takes it out. Incoming messages are handled, and every script evaluation
 * runs, on the main thread. Dispatched messages need injectJs to have run on the page first.
 */
package com.solviza.argc.bridge

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.tencent.smtt.sdk.WebView

/**
 * 一个 WebView 的桥：按名称登记 [BridgeHandler]，把页面的 send 分发给它并按 callbackId 应答；
 * [call] 调用页面登记的方法，应答经 [receiveResponseFromWeb] 回到 [OnBridgeCallBack]
 */
class BridgeHelper(private val webView: WebView) : IBridgeWeb {

    /**
     * Null or empty data reaches the handler as null. A parse failure propagates to the catch in
     * receiveMessageFromWeb, which answers DATA_ERROR.
     */
    private class Entry<T>(val clazz: Class<T>, val handler: BridgeHandler<T>) {
        fun hand(data: String?, onFeedBack: (Any) -> Unit) =
            handler.hand(if (data.isNullOrEmpty()) null else BridgeUtil.fromJsonByType(data, clazz), onFeedBack)
    }

    /**
     * Registering a name again replaces its handler.
     */
    private val handlers = HashMap<String, Entry<*>>()
    private val callbacks = HashMap<String, ICallBack>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * The first call gets native_cb_1 and the next gets native_cb_2.
     */
    private var uniqueId = 0

    fun <T> register(handlerName: String, clazz: Class<T>, handler: BridgeHandler<T>) {
        handlers[handlerName] = Entry(clazz, handler)
    }

    fun <T> call(handlerName: String, data: Any?, clazz: Class<T>, callBack: OnBridgeCallBack<T>?) {
        val callbackId = "native_cb_${++uniqueId}"
        callbacks[callbackId] = CallBackWrapper(callBack, clazz)
        dispatch(JSONObject(true).fluentPut("handlerName", handlerName).fluentPut("data", BridgeUtil.toJson(data))
            .fluentPut("callbackId", callbackId))
    }

    override fun receiveMessageFromWeb(handlerName: String?, data: String?, callbackId: String?) = runOnMain {
        val entry = handlers[handlerName]
        if (entry == null) {
            BridgeUtil.log("handler [$handlerName] ${ErrorCode.UNREGISTERED}", true)
            // Answered anyway, so the page's callback gets errorCode UNREGISTERED instead of
            // waiting.
            answer(callbackId, null, ErrorCode.UNREGISTERED)
            return@runOnMain
        }
        try {
            entry.hand(data) { answer(callbackId, it, null) }
        } catch (e: Throwable) {
            BridgeUtil.log(e.message, true)
            answer(callbackId, null, ErrorCode.DATA_ERROR)
        }
    }

    override fun receiveResponseFromWeb(data: String?, responseId: String?) = runOnMain {
        // remove makes a repeated or unknown responseId do nothing.
        callbacks.remove(responseId)?.callBack(data)
    }

    /**
     * 页面加载后注入页面端的 WebViewJavascriptBridge
     */
    fun injectJs() = webView.evaluateJavascript(BridgeUtil.BRIDGE_JS, null)

    private fun answer(callbackId: String?, data: Any?, error: ErrorCode?) {
        // Without a callbackId there is nothing to reply to, so nothing is sent.
        if (callbackId.isNullOrEmpty()) return
        dispatch(JSONObject(true).fluentPut("responseId", callbackId).fluentPut("responseData", BridgeUtil.toJson(data))
            .fluentPut("errorCode", error?.name))
    }

    private fun dispatch(message: JSONObject) = runOnMain {
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(${message.toJSONString()});", null)
    }

    private fun runOnMain(block: () -> Unit) {
        // Off the main thread the block is posted, so it runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
