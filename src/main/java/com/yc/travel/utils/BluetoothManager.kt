/*
 * Every call goes through the adapter property, which initializes BleWatchInitialize with the
 * application and takes its BleAdapter on each read. The page's requests arrive as BluetoothMsg.
 * Their service and characteristic texts become UUIDs, and their value text becomes bytes. Results
 * go back through the callbacks, and notified values go straight to the web view's bridge.
 */
package com.yc.travel.utils

import android.bluetooth.BluetoothDevice
import com.blankj.utilcode.util.Utils
import com.inuker.bluetooth.library.Constants
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.inuker.bluetooth.library.utils.ByteUtils
import com.solviza.argc.bridge.SimpleBridgeCallBack
import com.solviza.argc.webview.ArgcBridgeWebView
import com.yc.travel.bean.BluetoothMsg
import com.yc.travel.bluetooth.BleState
import com.yc.travel.bluetooth.BleWatchInitialize
import com.yc.travel.bluetooth.BluetoothStateListener
import com.yc.travel.web.callNotifyBluetooth
import java.util.UUID

/**
 * The page's Bluetooth calls, made on the watch connection of BleWatchInitialize. Each answer is a
 * BluetoothKit code: Constants.REQUEST_SUCCESS (0) or REQUEST_FAILED (-1).
 */
object BluetoothManager {

    /**
     * This is a getter, not a stored value: each read runs initialize again and returns the
     * adapter current at that moment.
     */
    private val adapter
        get() = BleWatchInitialize.getInstance().run {
            initialize(Utils.getApp())
            getAdapter()
        }

    fun isBluetoothOpened(): Boolean = adapter.client.isBluetoothOpened

    // 扫描蓝牙设备 10 秒
    fun search(response: SearchResponse) {
        // Scans for LE devices only, and each find and stop goes to response.
        adapter.client.search(SearchRequest.Builder().searchBluetoothLeDevice(10000).build(), response)
    }

    fun connectBluetooth(mac: String?, onResult: (Int) -> Unit) {
        // Stops any running scan first, so the scan does not go on during the connect.
        adapter.client.stopSearch()
        adapter.connect(mac, object : BluetoothStateListener {
            override fun onChange(device: BluetoothDevice?, bleState: BleState) {
                when (bleState) {
                    // Only the final state answers: ServicesDiscovered gives REQUEST_SUCCESS, a
                    // failed connect gives REQUEST_FAILED, and CONNECTING gives nothing.
                    BleState.ServicesDiscovered -> onResult(Constants.REQUEST_SUCCESS)
                    BleState.DISCONNECTED -> onResult(Constants.REQUEST_FAILED)
                    else -> {}
                }
            }

            override fun onReadChange(device: BluetoothDevice?, data: ByteArray?) {}
        })
    }

    fun disconnectBluetooth(mac: String?) {
        adapter.disconnect(mac)
    }

    fun writeNoRsp(msg: BluetoothMsg, onResult: (Int) -> Unit) {
        // ByteUtils.stringToBytes turns hex text such as "0A1B" into the two bytes 0x0A and 0x1B.
        // The client's code goes to onResult unchanged.
        adapter.client.writeNoRsp(msg.mac, uuid(msg.serviceUUID), uuid(msg.characterUUID), ByteUtils.stringToBytes(msg.value)) { onResult(it) }
    }

    /**
     * Answers the request's code; each value the characteristic notifies then goes to the page's
     * callNotifyBluetooth as hex text.
     */
    fun notify(msg: BluetoothMsg, webView: ArgcBridgeWebView, onFeedBack: ((Any) -> Unit)?) {
        adapter.client.notify(msg.mac, uuid(msg.serviceUUID), uuid(msg.characterUUID), object : BleNotifyResponse {
            override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
                // The page's reply is ignored, and each value is sent without waiting for the one
                // before.
                webView.mBridgeHandler.call(callNotifyBluetooth, ByteUtils.byteToString(value), String::class.java, object : SimpleBridgeCallBack<String>() {
                    override fun onSuccess(data: String?) {}
                })
            }

            override fun onResponse(code: Int) {
                // A null onFeedBack drops the code, but values still reach the page once the
                // notify request succeeds.
                onFeedBack?.invoke(code)
            }
        })
    }

    fun notifyClose(msg: BluetoothMsg, onResult: (Int) -> Unit) {
        // Ends the notifications that notify started for the same mac, service and characteristic.
        adapter.client.unnotify(msg.mac, uuid(msg.serviceUUID), uuid(msg.characterUUID)) { onResult(it) }
    }

    /**
     * Null text gives a null UUID. Text that is not in UUID form makes UUID.fromString throw
     * IllegalArgumentException.
     */
    private fun uuid(text: String?): UUID? = text?.let { UUID.fromString(it) }
}
