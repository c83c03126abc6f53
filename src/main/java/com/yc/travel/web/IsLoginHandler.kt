/*
 * Answers with the IS_LOGIN flag from SPUtils, which is false when it was never stored;
 * LogoutHandler resets this same flag to false.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.special.core.utils.SPUtils

class IsLoginHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        onFeedBack?.run { invoke(SPUtils.getInstance().getBoolean("IS_LOGIN", false)) }
    }
}
