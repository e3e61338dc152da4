/*
 * Lists the leaderboard categories of one event and opens the results of the tapped category. A
 * category tap becomes OnLeaderboardTap carrying args.eventId and the category id, and the close
 * button becomes CloseAction. The view model answers with UiEffect values, which onEffect handles:
 * it navigates up on CloseScreen, shows an error dialog on Error, moves to the result screen on
 * GoToLeaderboardResults, and opens a promo dialog on ShowAction.
 */
package com.dralatia.library.event.leaderboard.list

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import com.dralatia.library.R
import components.findNavController
import app.dialog.DialogConfig
import extensions.addBackPressHandler
import extensions.launchInLifecycleScope
import extensions.runWithActivity
import extensions.showErrorDialog
import leaderboardlist.BaseEventLeaderboardListFragment
import app.leaderboard3.EventLeaderboardListFragmentArgs
import app.leaderboard3.LeaderboardViewModel
import leaderboardlist.UiEffect
import app.leaderboard3.UiIntent
import app.leaderboard3.UiState
import app.leaderboard2.LeaderboardContent
import app.ui7.FragmentLauncher
import app.theme.PromoDialogBackground
import app.leaderboard3.CloseAction
import app.leaderboard3.CloseScreen
import app.leaderboard3.Error
import app.leaderboard3.GoToLeaderboardResults
import app.leaderboard3.OnLeaderboardTap
import app.leaderboard3.ShowAction

class EventLeaderboardListFragment :
    BaseEventLeaderboardListFragment<LeaderboardViewModel, UiState, UiIntent, UiEffect>() {
    override fun getTargetClass() = LeaderboardViewModel::class.java

    /**
     * navArgs reads this from the fragment's arguments bundle on first access. eventId is read
     * again on every category tap.
     */
    val args: EventLeaderboardListFragmentArgs by navArgs()

    @Composable
    override fun render(state: UiState, onIntent: (UiIntent) -> Unit) {
        // The event id comes from the navigation arguments, not from the state, so every tap
        // reports the event this fragment was opened for, along with the tapped category's id.
        LeaderboardContent(
            state,
            { category -> onIntent(OnLeaderboardTap(args.eventId, category.id)) },
            { onIntent(CloseAction) },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        addBackPressHandler()
        runWithActivity { findNavController().navigateUp() }
        // The initialize call runs in a coroutine started after the back handler and the
        // up-navigation block have been set up.
        launchInLifecycleScope { viewModel.initialize(args) }
    }

    override fun onEffect(effect: UiEffect) {
        when (effect) {
            CloseScreen -> findNavController().navigateUp()

            is Error -> showErrorDialog(effect.error)

            is GoToLeaderboardResults -> {
                val eventId = effect.eventId
                val categoryId = effect.categoryId
                // The bundle keys "eventId" and "categoryId" become the result destination's
                // arguments, so they must match the argument names that destination declares.
                findNavController().navigate(
                    R.id.action_leaderboardFragment_to_leaderboardResultFragment,
                    bundleOf(
                        "eventId" to eventId,
                        "categoryId" to categoryId
                    )
                )
            }
            is ShowAction -> {
                val title = getString(R.string.all_game_mode)
                val message = getString(R.string.leaderboard_list)
                // The "!" is added in code, so a label that resolves to "Ready" is shown as
                // "Ready!".
                val positiveButtonLabel = getString(
                    R.string.all_ready
                ) + "!"
                @DrawableRes val imageDrawableRes = R.drawable.bg_ts_default
                // The dialog is shown on parentFragmentManager with a null tag, so each ShowAction
                // effect shows another dialog instance. PromoDialogBackground is converted to an
                // ARGB int for the config.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = title,
                        message = message,
                        blueButton = positiveButtonLabel,
                        iconResId = imageDrawableRes,
                        colorInt = PromoDialogBackground.toArgb(),
                    )
                ).show(parentFragmentManager, null)
            }
        }
    }
}
