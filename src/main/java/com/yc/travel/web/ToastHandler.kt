/*
 * Shows the page's text as a short toast; null data shows nothing, and nothing is reported back.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.ToastUtils
import com.solviza.argc.bridge.BridgeHandler

class ToastHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        data?.let {
            ToastUtils.showShort(it)
        }
    }
}
