package com.special.core.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class BaseViewModelLaunchUIClosure(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(
            scope
        )
    }
}
