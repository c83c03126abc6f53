/*
 * Passes the page's data string to BluetoothManager.disconnectBluetooth; nothing is reported back
 * through the feedback callback.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.utils.BluetoothManager

class DisconnectBluetoothHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        BluetoothManager.disconnectBluetooth(data)
    }
}
