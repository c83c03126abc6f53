package com.solviza.argc.bridge

/**
 * 提供到 JS 端的接口，响应 JS 端的 callHandler。
 */
typealias BridgeFunction<T> = (T) -> Pair<Any?, ErrorCode?>?

/**
 * 提供到 JS 端的无参接口，响应 JS 端的 callHandler。
 */
typealias BridgeVoidFunction = () -> Pair<Any?, ErrorCode?>?
