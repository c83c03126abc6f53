/*
 * Declares how an object handles a bridge message and optionally replies.
 */
package com.solviza.argc.bridge

/**
 * Description:用来表明可以对消息进行处理的Object
 */
interface BridgeHandler <T> {
    fun hand(data: T?, onFeedBack: ((Any) -> Unit)?)
}
