/*
 * Routes a request's outcome to the caller's callbacks. Failures go to ResponseErrorProxy first
 * and then to onFailed.
 */
package com.special.core.http

import com.solviza.argc.http.ResponseErrorProxy
import com.special.core.base.IBaseResponse

/**
 * 处理请求结果和异常
 */
object HttpHandler {

    /**
     * 失败时先交给全局错误处理，再回调onFailed；成功时回调onSuccess，data不为空时回调onResult
     */
    fun <T> handleResult(
        response: IBaseResponse<out T>?,
        onSuccess: (() -> Unit)?,
        onResult: (T) -> Unit,
        onFailed: ((Int, String?) -> Unit)?
    ) {
        if (response == null || !response.isSuccess()) {
            // A null response is a failure with code -1 and a null message.
            val code = response?.code() ?: -1
            val msg = response?.msg()
            ResponseErrorProxy.onError(code, msg)
            onFailed?.invoke(code, msg)
            return
        }
        onSuccess?.invoke()
        // After success, onResult is called only when data is non-null; onSuccess has already run
        // in either case.
        response.data()?.let(onResult)
    }

    fun handleException(exception: Exception, onFailed: (Int, String?) -> Unit) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a
        // failure with code -1.
        if (exception is kotlinx.coroutines.CancellationException) throw exception
        onFailed(-1, exception.message)
    }
}
