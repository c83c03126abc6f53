/*
 * Passes the page's BluetoothMsg to BluetoothManager.notify, together with the web view given at
 * construction and the page's callback as it stands. A null message is skipped entirely.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.solviza.argc.webview.ArgcBridgeWebView
import com.yc.travel.bean.BluetoothMsg
import com.yc.travel.utils.BluetoothManager

class NotifyBluetoothHandler(private val webView: ArgcBridgeWebView) : BridgeHandler<BluetoothMsg> {

    override fun hand(data: BluetoothMsg?, onFeedBack: ((Any) -> Unit)?) {

        data?.let { BluetoothManager.notify(it, webView, onFeedBack) }
    }
}
