/*
 * Turns a raw string reply into a typed result for an optional callback, reporting missing
 * handlers as UNREGISTERED and parse failures as DATA_ERROR.
 */
package com.solviza.argc.bridge

/**
 * @Description: 对回调进行封装，以便捕获异常回调以及统一处理[ErrorCode.DATA_ERROR]
 */
internal class CallBackWrapper<T>(private val callback: OnBridgeCallBack<T>?, private val clazz: Class<T>) : ICallBack {
    override fun callBack(data: String?) {
        BridgeUtil.log("CallBackWrapper callBack: $data")
        // With a null callback the reply is only logged, then dropped.
        if (null != callback) {
            // Checked before parsing, so this marker reports UNREGISTERED instead of reaching the
            // parser.
            if (data == "__CallBack_Data_WebViewJavascriptBridge_Not_Find_Handler") {
                callback.onError(ErrorCode.UNREGISTERED)
                return
            }
            // 数据为空时不做解析，直接返回null对象
            if (data.isNullOrEmpty()) {
                callback.onSuccess(null)
                return
            }
            // Any Throwable from parsing is logged and reported as DATA_ERROR rather than thrown.
            try {
                val result: T = BridgeUtil.fromJsonByType(data, clazz)
                callback.onSuccess(result)
            } catch (e: Throwable) {
                BridgeUtil.log(e.message, true)
                callback.onError(ErrorCode.DATA_ERROR)
            }
        }
    }
}
