/*
 * Receives the page's raw response string for one pending native call.
 */
package com.solviza.argc.bridge

/**
 * JS 端应答的原始数据
 */
interface ICallBack {
    fun callBack(data: String?)
}
