package com.yc.travel.web

import com.blankj.utilcode.util.ToastUtils
import com.solviza.argc.bridge.BridgeHandler

class WebJsBridgeInitBridgeClosure13 : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        data?.let {
            ToastUtils.showShort(it)
        }
    }
}
