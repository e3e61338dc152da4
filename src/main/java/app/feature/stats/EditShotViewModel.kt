package app.feature.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.course.StatsRepository
import app.model.Shot
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * EditShotFragment's view model: the ticked shots of a session (the page's arguments gameSession, club and
 * shotUuids) and their edits, which the stats repository sends to the back end and then writes to the cached
 * shots (syncPendingClubs).
 */
class EditShotViewModel(savedStateHandle: SavedStateHandle, val repository: StatsRepository) : ViewModel() {
    private val gameSession = savedStateHandle.get<GameSession>("gameSession")!!
    private val club = savedStateHandle.get<Club>("club")!!
    private val shotUuids = savedStateHandle.get<Array<String>>("shotUuids")!!.toList()

    val screenSetup = ScreenSetup()

    private val answers = Channel<Int>(Channel.UNLIMITED)

    /** The answers of the page's move dialog, each once: 0 moves the shots, 1 goes back to picking. */
    val reassignAnswers: LiveData<Int> = answers.receiveAsFlow().asLiveData()

    fun onAction(action: EditShotAction) {
        when (action) {
            // The check mark hides the shots, or shows them again when all of them are hidden.
            EditShotAction.CheckMarkPressed -> viewModelScope.launch {
                val shots = repository.statsCache.getShotsByGuid(shotUuids).first()
                setHidden(shots, !shots.all { it.isHidden })
            }
            is EditShotAction.EditShotVisibility -> viewModelScope.launch { setHidden(listOf(action.shot), !action.shot.isHidden) }
            // The answers of the "ReassignShots" dialog go back to the page (EditShotStateAction's modes).
            EditShotAction.ConfirmReassignPressed -> answers.trySend(0)
            EditShotAction.CancelPressed -> answers.trySend(1)
        }
    }

    private suspend fun setHidden(shots: List<Shot>, hidden: Boolean) =
        repository.syncPendingClubs(gameSession.gameId, shots, true, hidden, club.guid, club.guid)

    fun fetchClubs(): LiveData<List<Club>> = repository.observeClubs().asLiveData()

    /** Moves the shots of these guids from one club to another; hides or shows them too when [pressedCheckMark]. */
    fun reassignShots(
        gameId: String, shotGuids: List<String>, pressedCheckMark: Boolean, isHidden: Boolean, fromClubGuid: String, toClubGuid: String
    ): LiveData<Result<Any?>> = liveData {
        val shots = repository.statsCache.getShotsByGuid(shotGuids).first()
        emit(repository.syncPendingClubs(gameId, shots, pressedCheckMark, isHidden, fromClubGuid, toClubGuid))
    }
}

/** A user's edits on EditShotFragment. */
sealed class EditShotAction {
    data class EditShotVisibility(val shot: Shot) : EditShotAction()
    object CheckMarkPressed : EditShotAction()
    object ConfirmReassignPressed : EditShotAction()
    object CancelPressed : EditShotAction()
}

/** A stats page's setup step before its views are bound: runs the page's block. */
class ScreenSetup {
    fun configure(block: () -> Unit) = block()
}
