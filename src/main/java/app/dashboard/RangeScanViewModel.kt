/*
 * Holds the repositories, preference bindings and tracker that the range-selector collectors reach
 * through its public fields, plus observable range state and the picked range.
 */
package app.dashboard

import analytics3.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.analytics.OpenPlayNowRangeSelectorEvent
import app.core3.ModuleBindings
import app.course.ServiceRepository
import app.course.UserClubRepository
import app.model.Range
import kotlinx.coroutines.flow.MutableStateFlow

class RangeScanViewModel(
    val dataRepository: UserRepository,
    val rangeRepository: UserClubRepository,
    val systemRepository: ServiceRepository,
    val preferences: ModuleBindings,
    val tracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Starts null, meaning no range state has been set yet.
     */
    val rangeState = MutableStateFlow<RangeState?>(null)

    /** The range the selector's player picked: RangeSelectorCallback sets it before connecting and reads it back after. */
    val selectedRange = MutableLiveData<Range?>()

    /**
     * Logs the range-selector open event once for each ViewModel instance.
     */
    init {
        tracker.track(OpenPlayNowRangeSelectorEvent.INSTANCE)
    }
}
