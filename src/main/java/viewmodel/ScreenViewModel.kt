/*
 * Exposes the score screen's state, fetched once from StatsRepository when the view model is
 * created and mapped through toAngryBirdsState. A failed fetch sends a ShowError effect and is
 * shown as an empty list. Incoming Callback events are ignored.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsChapterState as ChapterState
import app.course.StatsRepository
import app.score.Chapter
import app.shots.flow.ViewModelBase
import app.mvi.Callback
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class ScreenViewModel(private val repository: StatsRepository) : ViewModelBase<AngryBirdsState, Callback, Any>() {

    override suspend fun handleAction(
        event: Callback
    ) {
        // Events are ignored on this screen.
    }
    /**
     * Eagerly starts collecting in viewModelScope at construction, and the flow emits only once,
     * so there is no refresh; until that emission, the loading placeholder below is the value.
     */
    override val state  = toAngryBirdsState(
        flow {
            emit(fetchAndHandle())
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AngryBirdsState(
            loading = true,
            summary = null,
            chapters = Chapter.entries.map {
                // One disabled chapter for each Chapter entry, with no scores yet.
                ChapterState(
                    chapter = it,
                    scoreBoardState = null,
                    enabled = false
                )
            }.toImmutableList()
        )
    )

    /**
     * Calls repository, reports a failure as a side effect and falls back to an empty list.
     */
    private suspend fun fetchAndHandle() = repository.fetchAngryBirdsScore()
        .onFailure { e ->
            // Emit Side Effect for error display
            sendEffect(ShowError(e))
        }
        .getOrElse { emptyList() }
}
