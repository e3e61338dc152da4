package leaderboardresult

import app.mvi.Callback
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import registration.EventScreenFragment

/**
 * The event leaderboard result screen's base, as Hilt generates it for the event screens' Compose
 * MVI fragments (each effect to onEffect and each state to dispatchState while the view is started).
 */
abstract class BaseEventLeaderboardResultFragment<VM, S, I, E> : EventScreenFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : app.mvi.UiEffect {

    /** Sends [action] to the view model. */
    fun shot(action: I) = viewModel.onAction(action)
}
