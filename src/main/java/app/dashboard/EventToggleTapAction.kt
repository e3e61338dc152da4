/*
 * Carries the chosen HomeTab as a ViewAction, printed as EventToggleTap.
 */
package app.dashboard

data class EventToggleTapAction(
    val eventToggleOption: HomeTab
) : ViewAction {
    override fun toString(): String = "EventToggleTap(eventToggleOption=$eventToggleOption)"
}
