/*
 * Page client that lets the default handling of a finished load run first, then injects the bridge
 * script into ArgcBridgeWebView instances; other WebViews are left alone.
 */
package com.solviza.argc.webview.base

import com.solviza.argc.webview.ArgcBridgeWebView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 页面加载完成后向带桥的 WebView 注入页面端的 JS 桥
 */
open class ArgcX5WebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (view as? ArgcBridgeWebView)?.mBridgeHandler?.injectJs()
    }
}
