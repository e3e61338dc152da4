package leaderboardlist

import app.mvi.Callback
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import registration.BaseJoinEventFragment

/**
 * The event leaderboard screens' base, as Hilt generates it for their Compose MVI fragments: the
 * event screens' base (the app's component, the Compose rendering of [render], and each effect
 * collected to onEffect while the view is started, the screen's onViewCreated not calling it).
 */
abstract class BaseEventLeaderboardListFragment<VM, S, I, E> : BaseJoinEventFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : app.mvi.UiEffect {

    /** Sends [intent] to the view model. */
    fun send(intent: I) = viewModel.onAction(intent)
}
