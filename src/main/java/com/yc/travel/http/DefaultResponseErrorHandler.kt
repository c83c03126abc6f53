/*
 * Logs each failed request's code and message at error level, and does nothing else.
 */
package com.yc.travel.http

import com.blankj.utilcode.util.LogUtils
import com.solviza.argc.http.ResponseErrorProxy

/**
 * 全局请求错误处理：记录失败的响应，提示由各请求的错误回调给出
 */
class DefaultResponseErrorHandler : ResponseErrorProxy.IResponseErrorHandler {
    override fun onError(code: Int, msg: String?) {
        LogUtils.e("request failed: $code $msg")
    }
}
