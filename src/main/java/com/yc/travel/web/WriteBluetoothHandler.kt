/*
 * Passes the page's BluetoothMsg to BluetoothManager.writeNoRsp and relays the code it reports to
 * the page's callback; a null message sends nothing.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.bean.BluetoothMsg
import com.yc.travel.utils.BluetoothManager

class WriteBluetoothHandler : BridgeHandler<BluetoothMsg> {

    override fun hand(data: BluetoothMsg?, onFeedBack: ((Any) -> Unit)?) {

        data?.let { BluetoothManager.writeNoRsp(it) { code -> onFeedBack?.invoke(code) } }
    }
}
