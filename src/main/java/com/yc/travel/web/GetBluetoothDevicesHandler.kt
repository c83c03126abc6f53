/*
 * Starts a Bluetooth search through BluetoothManager with a BluetoothSearchResponse built over
 * this handler's device list and web view. The list is a field created once per handler, so every
 * search this handler starts is given the same list.
 */
package com.yc.travel.web

import com.inuker.bluetooth.library.search.SearchResult
import com.solviza.argc.bridge.BridgeHandler
import com.solviza.argc.webview.ArgcBridgeWebView
import com.yc.travel.utils.BluetoothManager

class GetBluetoothDevicesHandler(private val webView: ArgcBridgeWebView) : BridgeHandler<String> {

    private val devices = mutableListOf<SearchResult>()

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        //扫描到的设备逐个发给页面的 getBluetoothDevice
        BluetoothManager.search(BluetoothSearchResponse(devices, webView))
    }
}
