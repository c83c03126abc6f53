/*
 * Chrome client that routes page file pickers to a chooser supplied by the app. The X5 WebView it
 * serves stays available to subclasses.
 */
package com.solviza.argc.webview.base

import android.net.Uri
import com.solviza.argc.common.view.webhelp.IFileChooser
import com.solviza.argc.webview.X5WebView
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 页面的文件选择交给 [fileChooser]；为 null 时按 X5 默认处理
 */
open class ArgcX5WebChromeClient(protected val webView: X5WebView, private val fileChooser: IFileChooser?) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        if (fileChooser == null) return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        fileChooser.onSelect(filePathCallback, fileChooserParams)
        // Returning true claims the request, so answering filePathCallback is left to the chooser.
        return true
    }
}
