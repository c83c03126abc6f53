/*
 * Runs the stored suspend block with the CoroutineScope that invoke gets as the block's receiver.
 */
package com.special.core.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ScopeBlockRunner(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(
            scope
        )
    }
}
