package com.solviza.argc.bridge

/**
 * 接收 JS 端经 [BridgeInterface] 传来的消息与应答
 */
interface IBridgeWeb {
    fun receiveMessageFromWeb(handlerName: String?, data: String?, callbackId: String?)

    fun receiveResponseFromWeb(data: String?, responseId: String?)
}
