/*
 * Answers the page with the app's version name from AppUtils.getAppVersionName; the request's data
 * is not read.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.AppUtils
import com.solviza.argc.bridge.BridgeHandler

class GetVersionHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        onFeedBack?.run { invoke(AppUtils.getAppVersionName()) }
    }
}
