/*
 * Reports the devices found during a scan to the page one at a time. Each device whose name is not
 * "NULL" and that is not yet in the shared list is added to it. It is then sent through the bridge
 * with its name, address, signal strength, raw scan record as hex and the beacon parsed from that
 * record.
 */
package com.yc.travel.web

import com.inuker.bluetooth.library.beacon.Beacon
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.inuker.bluetooth.library.utils.ByteUtils
import com.solviza.argc.bridge.SimpleBridgeCallBack
import com.solviza.argc.webview.ArgcBridgeWebView

class BluetoothSearchResponse(private val devices: MutableList<SearchResult>, private val webView: ArgcBridgeWebView) : SearchResponse {

    override fun onSearchStarted() {

    }

    //蓝牙扫描结束 清空list等待下次扫描
    override fun onSearchStopped() = devices.clear()

    override fun onSearchCanceled() {

    }

    override fun onDeviceFounded(device: SearchResult) {

        // The list check keeps a device already in the list from being sent again before the scan
        // stops.
        if (device.name != "NULL" && !devices.contains(device)) {

            devices.add(device)

            val result = Result()
            result.name = device.name
            result.address = device.address
            result.rssi = device.rssi

            val beaconNew = Beacon(device.scanRecord)
            result.scanRecord = ByteUtils.byteToString(device.scanRecord)

            result.convert(beaconNew)

            // The page's reply is ignored.
            webView.mBridgeHandler.call(getBluetoothDevice, result, String::class.java, object : SimpleBridgeCallBack<String>() {

                override fun onSuccess(data: String?) {
                }
            })
        }
    }
}
