/*
 * Shows the coach's assignment overview as a Compose screen on OverviewComposeFragment, typed to
 * AssignmentOverviewViewModel with its own state, action and event types. Gestures drawn in render
 * go out as OverviewAction values through onIntent, and one-off OverviewEvent values come back
 * into onEffect, which turns each into navigation, a web page or an error dialog. Setup in
 * onViewCreated calls addBackPressHandler first, then runWithActivity to reach onMainActivity.
 */
package com.dralatia.library.feature.coach.overview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.coach.AssignmentCardTap
import app.coach.AssignmentOverviewState
import app.coach.AssignmentOverviewViewModel
import app.coach.ErrorState
import app.coach.GoToAssignmentDetails
import app.coach.OverviewComposeFragment as HiltOverviewFragmentBase
import app.coach.OverviewActions
import app.coach.OverviewAction
import app.coach.OverviewEvent
import app.coach.OverviewEvents
import app.coach.ToAssignmentDetailsAction
import extensions.addBackPressHandler
import extensions.openUrl
import extensions.runWithActivity
import extensions.showErrorDialog
import app.ui5.AssignmentOverview
import androidx.navigation.fragment.NavHostFragment

class AssignmentOverviewFragment :
        HiltOverviewFragmentBase<
                AssignmentOverviewViewModel, AssignmentOverviewState, OverviewAction, OverviewEvent
                >() {
    // Gives the base the class token matching the first type parameter.
    override fun getTargetClass(): Class<AssignmentOverviewViewModel> {
        return AssignmentOverviewViewModel::class.java
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        addBackPressHandler()
        runWithActivity { onMainActivity(this) }
    }

    // Each event kind maps to one side effect: going up the nav stack, opening a fixed coach web
    // page, moving to the tapped assignment's details by its id, or showing the throwable in a
    // dialog.
    override fun onEffect(effect: OverviewEvent) {
        when (effect) {
            OverviewEvents.NavigateBack -> NavHostFragment.findNavController(this).navigateUp()
            OverviewEvents.ShowInfo -> openUrl("https://www.golfcoach.example/coach/")
            is GoToAssignmentDetails ->
                    navigateIfCurrent(ToAssignmentDetailsAction(effect.assignmentId))
            is ErrorState -> showErrorDialog(effect.throwable)
        }
    }

    @Composable
    override fun render(state: AssignmentOverviewState, onIntent: (OverviewAction) -> Unit) {
        // The callbacks are passed by position, so their order must match AssignmentOverview's
        // parameters: the empty state's link, a card's tap, the pull to refresh.
        AssignmentOverview(
                state,
                { onIntent(OverviewActions.InfoTap) },
                { onIntent(AssignmentCardTap(it.id)) },
                { onIntent(OverviewActions.Refresh) },
        )
    }
}
