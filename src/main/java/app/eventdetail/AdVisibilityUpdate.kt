package app.eventdetail

import ads.AdsVisibility
import app.event3.RangeEvent2
import flowops.NonNullFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ui.isEnabledState

class AdVisibilityUpdate(
    private val viewModel: EventDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for the first loaded event before reporting.
        val event = NonNullFlow(viewModel.eventState, 3).first() as RangeEvent2
        // first() stops collecting after one non-null event, so this reports ad visibility once
        // per launch.
        val hide = isEnabledState(event)
        viewModel.analyticsTracker.track(AdsVisibility(hide))
    }
}
