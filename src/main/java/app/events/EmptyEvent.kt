/*
 * An Event with no data or behaviour of its own.
 */
package app.events

internal class EmptyEvent : Event
