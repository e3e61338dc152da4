/*
 * Builds the score type selector screen's state from the club and its sessions, and turns a picked
 * type into an UpdateScoreType effect. The club flow, with nulls dropped, is combined with the
 * list of selectable types derived from the sessions into a ScoreTypeData that holds the list rows
 * and a header. args() reads the arguments from the SavedStateHandle again on every call, so
 * clubId and scoreType must already be there at construction.
 */
package app.feature.scoretype

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.course.StatsRepository as ClubViewModel
import app.feature.scoretype.ScoreTypeUiState as ScoreTypeSelectorState
import app.shots.flow.ViewModelBase
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import java.io.Serializable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for score type selector screen.
 */
internal class ScoreTypeSelectorViewModel(
    private val savedStateHandle: SavedStateHandle,
    clubViewModel: ClubViewModel
) : ViewModelBase<ScoreTypeSelectorState, ScoreTypeSelected, UpdateScoreType>() {

    override val state: StateFlow<ScoreTypeSelectorState>

    init {
        // Null clubs are dropped, and combine waits for both flows, so no data state comes out
        // until the club exists.
        val club = clubViewModel.observeClub(args().clubId).filterNotNull()
        // The launch monitor's types only when one of the club's sessions has its stats
        // (StateMachineCollector's case 14, taken in place).
        val sessions = clubViewModel.observeClubSessions(args().clubId).map { games ->
            if (games.any { it.hasLaunchMonitorStats }) scoreTypes else scoreTypes.filterNot { it in defaultSelectedTypes }
        }
        // Sharing starts at construction; state reads Loading until the combined flow emits its
        // first value.
        // The rows, the chosen type marked, under the club's name (StateMapper's case, taken in place).
        state = combine(club, sessions) { club, selections ->
            val items = selections.map { ScoreTypeListItem(it, it == args().scoreType) }
            // Rows keep the order of scoreTypes, and a row is selected when it equals the
            // argument's scoreType, which args() re-reads for each row. With no launch monitor
            // stats, 7 of the 10 types remain, because CLUB_SPEED, SMASH_FACTOR and SPIN_RATE are
            // left out.
            ScoreTypeData(ArrayList(items), ScoreTypeSelectorHeaderState(club.displayName, club.nickname))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ScoreTypeSelectorState.Loading)
    }

    /**
     * A picked type goes back to the page as UpdateScoreType.
     */
    override suspend fun handleAction(event: ScoreTypeSelected) {
        when (event) {
            is ScoreTypeSelected -> sendEffect(UpdateScoreType(event.scoreType))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reads the navigation arguments from the saved state handle.
     */
    fun args(): ScoreTypeSelectorFragmentArgs {
        // Mirrors ScoreTypeSelectorFragmentArgs.fromBundle but reads from the SavedStateHandle,
        // with the same errors for a missing key or a null value.
        val scoreType: ScoreTypeSelection
        if (savedStateHandle.contains("scoreType")) {
            if (Parcelable::class.java.isAssignableFrom(ScoreTypeSelection::class.java) ||
                Serializable::class.java.isAssignableFrom(ScoreTypeSelection::class.java)) {
                scoreType = savedStateHandle.get<ScoreTypeSelection?>("scoreType")
                    ?: throw IllegalArgumentException("Argument \"scoreType\" is marked as non-null but was passed a null value")
            } else {
                throw UnsupportedOperationException(ScoreTypeSelection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"scoreType\" is missing and does not have an android:defaultValue")
        }
        // The key is checked separately from its value, so a key that is present but null gets its
        // own message.
        if (!savedStateHandle.contains("clubId")) {
            throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
        }
        val clubId = savedStateHandle.get<String?>("clubId")
            ?: throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
        return ScoreTypeSelectorFragmentArgs(scoreType, clubId)
    }

    /**
     * Shared by every instance. The order of scoreTypes sets the order of the rows.
     */
    companion object {
        // All available score types from ScoreTypeSelection
        val scoreTypes = listOf(
            ScoreTypeSelection.FLAT_CARRY,
            ScoreTypeSelection.TOTAL_DISTANCE,
            ScoreTypeSelection.BALL_SPEED,
            ScoreTypeSelection.CLUB_SPEED,
            ScoreTypeSelection.SMASH_FACTOR,
            ScoreTypeSelection.SPIN_RATE,
            ScoreTypeSelection.LAUNCH_ANGLE,
            ScoreTypeSelection.HEIGHT,
            ScoreTypeSelection.LANDING_ANGLE,
            ScoreTypeSelection.HANG_TIME
        )

        /**
         * Types removed from the list when none of the club's sessions has launch monitor stats.
         */
        val defaultSelectedTypes = setOf(
            ScoreTypeSelection.CLUB_SPEED,
            ScoreTypeSelection.SMASH_FACTOR,
            ScoreTypeSelection.SPIN_RATE
        )
    }
}
