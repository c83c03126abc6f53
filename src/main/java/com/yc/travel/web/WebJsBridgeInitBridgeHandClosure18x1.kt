package com.yc.travel.web

import com.yc.travel.MainActivity
import com.yc.travel.utils.startActivityForFinishAll

object WebJsBridgeInitBridgeHandClosure18x1 : () -> Unit {

    override fun invoke() {

        startActivityForFinishAll(MainActivity::class.java)
    }
}
