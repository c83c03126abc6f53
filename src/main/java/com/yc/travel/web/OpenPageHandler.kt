/*
 * Opens NotifySetActivity only when the page's data is exactly "notice". Any other value, null
 * included, does nothing, and nothing is reported back.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.ActivityUtils
import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.activity.NotifySetActivity

//通知 安全设置
class OpenPageHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        if (data == "notice") ActivityUtils.startActivity(NotifySetActivity::class.java)
    }
}
