/*
 * Turns notices on only when the page sends exactly "1"; any other value, null included, turns
 * them off. The choice is saved under SWITCH_NOTICE and is also passed to
 * XGPushConfig.enableOtherPush.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.Utils
import com.solviza.argc.bridge.BridgeHandler
import com.special.core.utils.SPUtils
import com.tencent.android.tpush.XGPushConfig

class SwitchNoticeHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {
        val enable = data == "1"
        SPUtils.getInstance().put("SWITCH_NOTICE", enable)
        XGPushConfig.enableOtherPush(Utils.getApp(), enable)
    }
}
