/*
 * Signs the user out locally by clearing the IS_LOGIN flag that IsLoginHandler reads and dropping
 * the stored SESSIONID. It then moves to the login screen through startActivityForFinishAll, and
 * both preference writes happen before that screen change.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.special.core.utils.SPUtils
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.utils.startActivityForFinishAll

class LogoutHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        //用户退出登入后清空用户缓存数据
        SPUtils.getInstance().put("IS_LOGIN", false)
        SPUtils.getInstance().remove("SESSIONID")

        startActivityForFinishAll(LoginMainActivity::class.java)
    }
}
