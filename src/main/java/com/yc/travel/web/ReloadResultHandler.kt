/*
 * Sets result code 999 on the activity it was built with; the page's data and callback are not
 * read.
 */
package com.yc.travel.web

import android.app.Activity
import com.solviza.argc.bridge.BridgeHandler

class ReloadResultHandler(private val topActivity: Activity) : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        topActivity.setResult(999)
    }
}
