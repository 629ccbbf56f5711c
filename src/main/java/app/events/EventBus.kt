/*
 * Contract for posting events and exposing the flow they travel on.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

internal interface EventBus {

    suspend fun emit(event: Event)
    fun tryEmit(event: Event): Boolean

    fun getFlow(): MutableSharedFlow<Event>
}
