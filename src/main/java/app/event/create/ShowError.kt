/*
 * Effect carrying the failure from a create attempt so the screen can report it.
 */
package app.event.create

data class ShowError(val error: Throwable) : CreateEventEffect
