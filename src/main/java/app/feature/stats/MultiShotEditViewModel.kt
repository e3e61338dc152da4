/*
 * Builds the multi-shot edit screen's state from navigation arguments read out of the
 * SavedStateHandle. GameIdCollector emits the cached session for arguments.gameId, and
 * ClubShotsOfSession transforms it. shotsLoadedState then maps each result to a view state held in
 * a StateFlow that starts as LoadingState. The repositories and tracker are public so those
 * helpers can use them.
 */
package app.feature.stats

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.course.StatsRepository
import app.gamestats.MultiShotEditFragmentArgs
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import com.dralatia.library.view.model.Club
import java.io.Serializable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class MultiShotEditViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: StatsRepository,
    val userRepository: UserRepository,
    val tracker: AnalyticsTracker,
) : ViewModelBase<ViewState, Nothing, Nothing>() {

    val arguments: MultiShotEditFragmentArgs
    private val _state: StateFlow<ViewState>

    init {
        // Navigation arguments are read from the saved state and must all be present
        if (!savedStateHandle.contains("gameId")) {
            throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
        }
        // Presence and null value are checked separately, so a key stored as null fails with its
        // own message instead of being reported as missing.
        val gameId = savedStateHandle.get<String>("gameId")
            ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("title")) {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        val title = savedStateHandle.get<String>("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("allowEdit")) {
            throw IllegalArgumentException("Required argument \"allowEdit\" is missing and does not have an android:defaultValue")
        }
        val allowEdit = savedStateHandle.get<Boolean>("allowEdit")
            ?: throw IllegalArgumentException("Argument \"allowEdit\" of type boolean does not support null values")
        if (!savedStateHandle.contains("club")) {
            throw IllegalArgumentException("Required argument \"club\" is missing and does not have an android:defaultValue")
        }
        // This runs on every construction, and if Club were neither Parcelable nor Serializable it
        // throws before the club is read.
        if (!Parcelable::class.java.isAssignableFrom(Club::class.java) && !Serializable::class.java.isAssignableFrom(Club::class.java)) {
            throw UnsupportedOperationException(Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val club = savedStateHandle.get<Club>("club")
            ?: throw IllegalArgumentException("Argument \"club\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("rangeName")) {
            throw IllegalArgumentException("Required argument \"rangeName\" is missing and does not have an android:defaultValue")
        }
        val rangeName = savedStateHandle.get<String>("rangeName")
            ?: throw IllegalArgumentException("Argument \"rangeName\" is marked as non-null but was passed a null value")
        // This is set before the flow below is built, since eager sharing starts GameIdCollector
        // at once and GameIdCollector reads gameId from here.
        arguments = MultiShotEditFragmentArgs(gameId, title, allowEdit, club, rangeName)

        // transformLatest would cancel a running ClubShotsOfSession when a newer session arrives,
        // but GameIdCollector emits only once, so a single transform runs.
        val sessionFlow = flow(GameIdCollector(this))
            .transformLatest(ClubShotsOfSession(this))
        // Eager sharing collects from construction until viewModelScope is cleared, so state
        // starts as LoadingState even with no observer.
        _state = sessionFlow.map(::shotsLoadedState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)
    }

    override val state: StateFlow<ViewState>
        get() = _state

    /**
     * Nothing has no values, so this can never be called.
     */
    override suspend fun handleAction(action: Nothing) = Unit

    companion object {
        /**
         * Empty scores give null rather than the NaN that average() returns, and [70.0, 80.0]
         * gives 75.0.
         */
        @JvmStatic
        fun average(scores: ArrayList<Double>): Double? =
            if (scores.isEmpty()) null else scores.average()
    }
}
