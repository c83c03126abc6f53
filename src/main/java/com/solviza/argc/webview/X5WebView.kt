/*
 * Base WebView for the app's pages. Every instance turns on JavaScript, DOM storage and file
 * access at construction, so subclasses start from these settings.
 */
package com.solviza.argc.webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 腾讯 X5 WebView（内核未下载时由 SDK 退回系统 WebView），打开 JS、DOM 存储与文件访问
 */
open class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }
}
