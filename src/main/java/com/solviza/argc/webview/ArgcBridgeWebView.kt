/*
 * A WebView with a JavaScript bridge. The handler registry is created first and exposed to the
 * page as a JavaScript interface. The client installed here injects the page-side script after
 * each load.
 */
package com.solviza.argc.webview

import android.content.Context
import android.util.AttributeSet
import com.solviza.argc.bridge.BridgeHelper
import com.solviza.argc.bridge.BridgeInterface
import com.solviza.argc.bridge.BridgeUtil
import com.solviza.argc.webview.base.ArgcX5WebViewClient

/**
 * 带 JS 桥的 WebView：页面经 [BridgeUtil.JS_INTERFACE] 调用原生，处理方法登记在 [mBridgeHandler]
 */
class ArgcBridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : X5WebView(context, attrs) {

    val mBridgeHandler = BridgeHelper(this)

    init {
        // mBridgeHandler is declared above the init block, so it is already initialized when the
        // interface wraps it.
        addJavascriptInterface(BridgeInterface(mBridgeHandler), BridgeUtil.JS_INTERFACE)
        webViewClient = ArgcX5WebViewClient()
    }
}
