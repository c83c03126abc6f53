/*
 * Passes the page's data string to BluetoothManager.connectBluetooth and relays the code it
 * reports to the page's callback, if there is one.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.utils.BluetoothManager

class ConnectBluetoothHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        BluetoothManager.connectBluetooth(data) { code -> onFeedBack?.invoke(code) }
    }
}
