/*
 * Shows the results of one event leaderboard and lets the user refresh or leave. onViewCreated
 * sets up back handling and starts viewModel.initialize(args). dispatchState uses a ResultUiState
 * to set the action bar subtitle and event name once it is Loaded, while render draws ResultScreen
 * with a pull-to-refresh action. onEffect navigates up on StartEffect and shows an error dialog on
 * ShowError.
 */
package com.dralatia.library.event.leaderboard.result

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import com.dralatia.library.R
import components.findNavController
import extensions.addBackPressHandler
import extensions.launchInLifecycleScope
import extensions.runWithActivity
import extensions.setActionBarSubtitle
import extensions.setTextOrHide
import extensions.showErrorDialog
import leaderboardresult.BaseEventLeaderboardResultFragment
import event.leaderboard.result.EventLeaderboardResultFragmentArgs
import event.leaderboard.result.EventLeaderboardViewModel
import app.event3.EventStatus
import event.leaderboard.result.LeaderboardAction
import event.leaderboard.result.ResultEffect
import event.leaderboard.result.ResultUiState
import event.leaderboard.result.Loaded
import event.leaderboard.result.Loading
import event.leaderboard.result.ShowError
import event.leaderboard.result.StartEffect
import event.leaderboard.result.initialize
import event.leaderboard.result.pullRefreshAction
import results.ResultScreen

internal class EventLeaderboardResultFragment :
    BaseEventLeaderboardResultFragment<EventLeaderboardViewModel, ResultUiState, LeaderboardAction, ResultEffect>() {

    val args: EventLeaderboardResultFragmentArgs by navArgs()

    override val targetClass = EventLeaderboardViewModel::class.java

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        addBackPressHandler()
        runWithActivity { findNavController().navigateUp() }
        launchInLifecycleScope { viewModel.initialize(args) }
    }

    override suspend fun dispatchState(state: ResultUiState) {
        when (state) {
            // Loading changes nothing, so a subtitle and name set by an earlier Loaded state stay
            // visible during a reload.
            Loading -> Unit
            is Loaded -> {
                // Because this when produces a value, it must cover every EventStatus, so a new
                // status will not compile until it gets a string here. For example, an UPCOMING
                // event gets the eventList_upcoming subtitle, while ONGOING, ENDED and CANCELED
                // all get leaderboard.
                val resId = when (state.eventStatus) {
                    EventStatus.ONGOING, EventStatus.ENDED -> R.string.leaderboard
                    EventStatus.UPCOMING -> R.string.eventList_upcoming
                    EventStatus.CANCELED -> R.string.leaderboard
                }
                setActionBarSubtitle(getString(resId))
                setTextOrHide(state.eventName)
            }
        }
    }

    @Composable
    override fun render(state: ResultUiState, onIntent: (LeaderboardAction) -> Unit) {
        // This back action navigates directly instead of going through onIntent, so the view model
        // receives no intent for it. A pull on the list loads the results again.
        ResultScreen(state, onPullRefresh = { launchInLifecycleScope { pullRefreshAction() } }) {
            findNavController().navigateUp()
        }
    }

    override fun onEffect(effect: ResultEffect) {
        when (effect) {
            // StartEffect closes the screen the same way the back action in render does.
            StartEffect -> findNavController().navigateUp()
            is ShowError -> showErrorDialog(effect.error)
        }
    }
}
