/*
 * Exposes JavaScript-callable methods to a WebView page and forwards each call, after logging its
 * arguments and thread, to the given IBridgeWeb.
 */
package com.solviza.argc.bridge

import android.webkit.JavascriptInterface

class BridgeInterface(private val mBridgeWeb: IBridgeWeb) {
    @JavascriptInterface
    fun send(data: String?, callbackId: String?) {
        BridgeUtil.log("BridgeInterface send data:$data, callbackId:$callbackId, threadName:${Thread.currentThread().name}")
        // Without a handler name, null is passed, leaving routing of such messages to
        // receiveMessageFromWeb.
        mBridgeWeb.receiveMessageFromWeb(null, data, callbackId)
    }

    @JavascriptInterface
    fun send(handlerName: String?, data: String?, callbackId: String?) {
        BridgeUtil.log("BridgeInterface send handlerName:[$handlerName], data:$data, callbackId:$callbackId, threadName:${Thread.currentThread().name}")
        mBridgeWeb.receiveMessageFromWeb(handlerName, data, callbackId)
    }

    @JavascriptInterface
    fun response(data: String?, responseId: String?) {
        BridgeUtil.log("BridgeInterface response data:$data, responseId:$responseId, threadName:${Thread.currentThread().name}")
        // Page replies take a separate path, identified by responseId instead of callbackId.
        mBridgeWeb.receiveResponseFromWeb(data, responseId)
    }
}
