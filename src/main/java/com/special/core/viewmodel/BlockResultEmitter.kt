/*
 * Body of a flow that runs the block on each collection and emits its single result.
 */
package com.special.core.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BlockResultEmitter<T>(
    private val block: suspend () -> T
) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        collector.emit(
            block.invoke()
        )
    }
}
