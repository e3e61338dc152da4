package app.dashboard

import androidx.lifecycle.ViewModel
import app.course.UserClubRepository

/**
 * GetRangeChargeActivity's view model: whether a range charges for play, from the range as the back end gives it.
 */
class RangeChargeViewModel(private val rangeRepository: UserClubRepository) : ViewModel() {

    /** Whether the range [rangeId] charges; null when it can't be had (unknown range, no connection). */
    suspend fun doesRangeCharge(rangeId: String): Boolean? =
        rangeRepository.fetchClubByGuid(rangeId).getOrNull()?.isDoesRangeCharge
}
