/*
 * Backs the bus with one shared flow that has no replay, buffers sixteen events and drops the
 * oldest on overflow, so emit never suspends and tryEmit always succeeds.
 */
package app.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SharedEventBus : EventBus {

    private val flow = MutableSharedFlow<Event>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override suspend fun emit(event: Event) {
        flow.emit(event)
    }

    override fun tryEmit(event: Event): Boolean {
        return flow.tryEmit(event)
    }

    override fun getFlow(): MutableSharedFlow<Event> {
        return flow
    }
}
