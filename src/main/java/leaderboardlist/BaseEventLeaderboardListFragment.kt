package leaderboardlist

import app.mvi.Callback
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import app.leaderboard3.HiltFragment

/**
 * The event leaderboard list's base: its Hilt base [HiltFragment] (the first commit's, on the MVI
 * base that renders [render] and hands each effect to onEffect), and the send its coroutines use.
 */
abstract class BaseEventLeaderboardListFragment<VM, S, I, E> : HiltFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : app.mvi.UiEffect {

    /** Sends [intent] to the view model. */
    fun send(intent: I) = viewModel.onAction(intent)
}
