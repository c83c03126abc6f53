package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.utils.BluetoothManager

class WebJsBridgeInitBridgeClosure24 : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        onFeedBack?.run { invoke(BluetoothManager.isBluetoothOpened()) }
    }
}
