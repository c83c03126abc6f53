/*
 * Runs a request block and passes its response to HttpHandler. onComplete runs in finally, so it
 * runs after success, failure or cancellation.
 */
package com.special.core.viewmodel

import com.special.core.base.IBaseResponse
import com.special.core.http.HttpHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the request block, hands its response to [HttpHandler] and always calls onComplete at the end.
 */
internal class HandledRequestBlock<T>(
    private val block: suspend CoroutineScope.() -> IBaseResponse<T>,
    private val onSuccess: () -> Unit,
    private val onResult: (T) -> Unit,
    private val onFailed: ((Int, String?) -> Unit)?,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val responseData = block(scope)
            HttpHandler.handleResult(
                responseData,
                onSuccess,
                onResult,
                onFailed
            )
        } catch (exception: Exception) {
            // When onFailed is null, the exception, including a cancellation, stops here and is
            // not rethrown.
            onFailed?.also {
                HttpHandler.handleException(exception, it)
            }
        } finally {
            // Runs even when handleException rethrows a cancellation, so the loading state can
            // still be closed.
            onComplete?.invoke()
        }
    }
}
