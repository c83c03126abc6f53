/*
 * Subclasses implement only onSuccess; every error code goes to the error log.
 */
package com.solviza.argc.bridge

/**
 * 只关心成功结果的回调，错误仅记录日志
 */
abstract class SimpleBridgeCallBack<T> : OnBridgeCallBack<T> {
    override fun onError(code: ErrorCode) {
        BridgeUtil.log("SimpleBridgeCallBack onError: $code", true)
    }
}
