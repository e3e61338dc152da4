/*
 * One-off event reporting a failed load or refresh to the overview screen.
 */
package app.coach

data class ErrorState(
    val throwable: Throwable
) : OverviewEvent {
    /**
     * The printed name is Error rather than the class name; the throwable is kept unchanged.
     */
    override fun toString(): String = "Error(throwable=$throwable)"
}
