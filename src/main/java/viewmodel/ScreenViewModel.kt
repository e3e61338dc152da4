package viewmodel

import androidx.lifecycle.viewModelScope
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.ChapterState
import app.assignment.SuspendCallWrapper
import app.coach.WrappedFlow
import app.course.StatsRepository
import app.score.Chapter
import app.shots.flow.ViewModelBase
import app.mvi.Callback
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ScreenViewModel(private val repository: StatsRepository) : ViewModelBase() {

    override suspend fun handleEvent(
        event: Callback
    ) {
        // Events are ignored on this screen.
    }
    /**
     * Eagerly starts the fetch as soon as the view model is built, even before anything collects
     * the state.
     */
    private val state  = SuspendCallWrapper(
        WrappedFlow {
            // A failed fetch emits an empty list here rather than ending the flow.
            emit(fetchAndHandle())
        },
        8,
        this
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AngryBirdsState(
            isLoading = true,
            error = null,
            chapters = Chapter.entries.map {
                // Every chapter is listed up front with no score and collapsed, so the screen
                // shows all of them while loading.
                ChapterState(
                    chapter = it,
                    totalScore = null,
                    isExpanded = false
                )
            }.toImmutableList()
        )
    )

    override fun getState() = state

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
