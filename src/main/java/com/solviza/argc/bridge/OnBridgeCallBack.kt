package com.solviza.argc.bridge

/**
 * 调用 JS 端方法的结果回调
 */
interface OnBridgeCallBack<T> {
    fun onSuccess(data: T?)

    fun onError(code: ErrorCode)
}
