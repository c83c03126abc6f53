/*
 * A function object that starts MainActivity through startActivityForFinishAll; WebJsBridge uses
 * it as the success callback after a language package is loaded.
 */
package com.yc.travel.web

import com.yc.travel.MainActivity
import com.yc.travel.utils.startActivityForFinishAll

object RestartMainScreen : () -> Unit {

    override fun invoke() {

        startActivityForFinishAll(MainActivity::class.java)
    }
}
