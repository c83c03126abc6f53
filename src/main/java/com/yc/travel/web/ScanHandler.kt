/*
 * Starts LicensePlateActivity whenever the page calls, whatever data is sent; no result comes back
 * through the feedback callback.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.ActivityUtils
import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.activity.LicensePlateActivity

//选车牌号
class ScanHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        ActivityUtils.startActivity(LicensePlateActivity::class.java)
    }
}
