/*
 * Replies to a bridge call with an android_asset URL built from the received string.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler

class GetBitmapHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {
        // Null data ends up as the text "null" in the URL.
        onFeedBack?.run { invoke("https://android_asset/$data") }
    }
}
