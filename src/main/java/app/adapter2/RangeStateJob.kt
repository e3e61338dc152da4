/*
 * Suspending fragment extension that sends ObserveRangeState through the fragment's dispatch.
 */
package app.adapter2

import app.listeners.ObserveRangeState
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment

suspend fun MultipleRangesSelectorFragment.observeRangeState() {
    dispatch(ObserveRangeState)
}
