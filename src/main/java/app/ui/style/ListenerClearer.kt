/*
 * Runs when a producer closes and clears one listener of a GestureScrollView. Kind 0 nulls the
 * gesture listener, and any other kind nulls the scroll listener.
 */
package app.ui.style

import app.functions.GestureScrollView

internal class ListenerClearer(
    private val view: GestureScrollView,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> view.setGestureListener(
                null
            )
            else -> view.setScrollListener(
                null
            )
        }
    }
}
