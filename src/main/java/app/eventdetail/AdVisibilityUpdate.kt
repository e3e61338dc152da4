/*
 * Suspends until the view model's event state holds a non-null event, then sends one AdsVisibility
 * analytics event built from that event's isEnabledState.
 */
package app.eventdetail

import ads.AdsVisibility
import app.event3.RangeEvent2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.ui5.isEnabledState

class AdVisibilityUpdate(
    private val viewModel: EventDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for the first loaded event before reporting.
        val event = viewModel.eventState.filterNotNull().first()
        // The flag is read once, so later event updates send nothing more.
        val hide = event.isEnabledState
        viewModel.analyticsTracker.track(AdsVisibility(hide))
    }
}
