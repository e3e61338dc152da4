/*
 * Event details action carrying a Throwable to be shown as an error.
 */
package app.eventdetail

data class ShowError(
    val error: Throwable
) : EventDetailsAction
