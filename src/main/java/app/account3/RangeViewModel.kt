/*
 * Exposes the favorite range as a StateFlow started eagerly in viewModelScope, so the lookup
 * starts as soon as the view model is built.
 */
package app.account3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.course.UserClubRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class RangeViewModel(
    val repository: UserRepository,
    val rangeRepository: UserClubRepository,
    val tracker: AnalyticsTracker
) : ViewModel() {

    /**
     * The flow starts at null, so collectors can't tell loading from "no favorite" apart.
     */
    val range = flow<Any?> { favoriteRangeCoroutine(this, this@RangeViewModel) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
