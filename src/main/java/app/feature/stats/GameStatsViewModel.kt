/*
 * Drives the game stats screen by turning init actions into state updates and navigation effects.
 * It reads each navigation argument from the SavedStateHandle through readNavArgs. Starting a load
 * clears the current session state. It then launches a LoadGameStatsJob, which writes every loaded
 * result back into state. Practice mode also hides the compare and info menu items and tracks a
 * screen action, while unsupported modes navigate back. The two load actions only emit navigation
 * effects, built from the current state or from the navigation arguments.
 */
package app.feature.stats

import app.data.RepositoryHolder
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events3.ScreenActionEvent
import app.gamestats.GameDetailsFragmentArgs
import app.repository.GameStatsRepository
import app.shots.flow.ViewModelBase
import analytics3.AnalyticsTracker
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodels.NavigateBack

class GameStatsViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: RepositoryHolder,
    val statsRepository: GameStatsRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModelBase<GameDetailsState, InitAction, NavigationEvent>() {

    /**
     * Starts with no session loaded. The boolean flags are later changed only through copy, by
     * startPractice and LoadGameStatsJob.
     */
    override val state = MutableStateFlow(GameDetailsState(null, false, true, true))

    /**
     * Runs once for each action. Each branch either starts a load or sends exactly one effect,
     * except SecondLoadAction, which sends nothing when the club argument is null.
     */
    override suspend fun handleAction(action: InitAction) {
        when (action) {
            is InitByGameMode -> {
                when (action.gameMode) {
                    GameMode.MY_PRACTICE -> {
                        startPractice()
                    }

                    GameMode.ASSESSMENT -> {
                        startAssessment()
                    }

                    else -> {
                        sendEffect(NavigateBack)
                    }
                }
            }

            FirstLoadAction -> {
                // When no session has loaded yet, the safe call gives null and the glossary opens
                // with false.
                val hasLaunchMonitorStats =
                    state.value.gameSessionState?.gameSession?.hasLaunchMonitorStats
                sendEffect(NavigateToGlossary(hasLaunchMonitorStats ?: false))
            }

            SecondLoadAction -> {
                // The arguments are read again on every call, so a missing required argument
                // throws here even though only the club and edit fields are used.
                val navArgs = readNavArgs()
                navArgs.club?.let {
                    sendEffect(
                        NavigateToMultiShotEditView(
                            it,
                            navArgs.gameId,
                            navArgs.rangeName,
                            navArgs.allowEdit,
                        )
                    )
                }
            }
        }
    }

    /**
     * Unpacks the arguments in a fixed order and stops at the first missing or null required value
     * with IllegalArgumentException. The club may be null, and assessmentCategory is the only
     * optional argument. Every start and SecondLoadAction calls this first, so a bad argument set
     * aborts before any state changes.
     */
    fun readNavArgs(): GameDetailsFragmentArgs {
        if (!savedStateHandle.contains("title")) {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        val title = savedStateHandle.get<String>("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("gameModeId")) {
            throw IllegalArgumentException("Required argument \"gameModeId\" is missing and does not have an android:defaultValue")
        }
        val gameModeId = savedStateHandle.get<Int>("gameModeId")
            ?: throw IllegalArgumentException("Argument \"gameModeId\" of type integer does not support null values")
        if (!savedStateHandle.contains("rangeName")) {
            throw IllegalArgumentException("Required argument \"rangeName\" is missing and does not have an android:defaultValue")
        }
        val rangeName = savedStateHandle.get<String>("rangeName")
            ?: throw IllegalArgumentException("Argument \"rangeName\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("gameId")) {
            throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
        }
        val gameId = savedStateHandle.get<String>("gameId")
            ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("club")) {
            throw IllegalArgumentException("Required argument \"club\" is missing and does not have an android:defaultValue")
        }
        // This runtime type check throws UnsupportedOperationException before reading when Club is
        // neither Parcelable nor Serializable.
        if (!Parcelable::class.java.isAssignableFrom(Club::class.java) &&
            !Serializable::class.java.isAssignableFrom(Club::class.java)
        ) {
            throw UnsupportedOperationException(
                Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // This value is read without a null check. A present but null club therefore passes
        // through, and LoadGameStatsJob then loads stats for the whole range.
        val club = savedStateHandle.get<Club>("club")
        if (!savedStateHandle.contains("allowEdit")) {
            throw IllegalArgumentException("Required argument \"allowEdit\" is missing and does not have an android:defaultValue")
        }
        val allowEdit = savedStateHandle.get<Boolean>("allowEdit")
            ?: throw IllegalArgumentException("Argument \"allowEdit\" of type boolean does not support null values")
        val assessmentCategory: AssessmentCategory
        if (savedStateHandle.contains("assessmentCategory")) {
            if (!Parcelable::class.java.isAssignableFrom(AssessmentCategory::class.java) &&
                !Serializable::class.java.isAssignableFrom(AssessmentCategory::class.java)
            ) {
                throw UnsupportedOperationException(
                    AssessmentCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            assessmentCategory = savedStateHandle.get<AssessmentCategory>("assessmentCategory")
                ?: throw IllegalArgumentException("Argument \"assessmentCategory\" is marked as non-null but was passed a null value")
        } else {
            // Without the argument, all shots are shown, which matches what startPractice always
            // uses.
            assessmentCategory = AssessmentCategory.ALL_SHOTS
        }
        return GameDetailsFragmentArgs(title, gameModeId, rangeName, gameId, club, allowEdit, assessmentCategory)
    }

    suspend fun startAssessment() {
        val navArgs = readNavArgs()
        // The old session is cleared before the new load begins, so the screen does not keep
        // showing the previous session while the new one loads.
        state.emit(state.value.copy(gameSessionState = null))
        // Launching in viewModelScope lets handleAction return while the job keeps collecting. The
        // job ends when the ViewModel is cleared.
        viewModelScope.launch {
            LoadGameStatsJob(
                this@GameStatsViewModel,
                navArgs.gameId,
                navArgs.club,
                navArgs.assessmentCategory
            ).run()
        }
    }

    /**
     * Practice ignores the assessmentCategory argument and always loads ALL_SHOTS. It also hides
     * both menu items in the same emission that clears the session.
     */
    suspend fun startPractice() {
        val navArgs = readNavArgs()
        state.emit(
            state.value.copy(
                gameSessionState = null,
                compareMenuItemVisible = false,
                infoMenuItemVisible = false
            )
        )
        viewModelScope.launch {
            LoadGameStatsJob(
                this@GameStatsViewModel,
                navArgs.gameId,
                navArgs.club,
                AssessmentCategory.ALL_SHOTS
            ).run()
        }
        // This is tracked right after launching, without waiting for any stats to load.
        analyticsTracker.track(ScreenActionEvent(29))
    }
}
