/*
 * Suspending fragment extension that sends the LoadRanges action through the fragment's dispatch.
 */
package app.adapter2

import app.listeners.LoadRanges
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment

suspend fun MultipleRangesSelectorFragment.loadRanges() {
    dispatch(LoadRanges)
}
