/*
 * Shows a coach assignment's details in Compose and acts on effects. The content's two callbacks
 * send OpenMapClicked and PracticeAgainClicked as intents. Effects arriving in handleEffect lead
 * to navigating back, opening a fixed URL, or replacing the current activity with a fresh main
 * navigation activity.
 */
package com.dralatia.library.feature.coach.details

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.assignment.AssignmentDetailsState
import app.assignment.AssignmentDetailsViewModel
import app.assignment.DialogActionType
import app.assignment.DetailsComposeFragment as HiltFragmentBase
import app.assignment.AssignmentDetailsEffect
import app.assignment.AssignmentDetailsEvent
import app.assignment.ScreenAction
import com.dralatia.library.view.activities.MainNavigationActivity
import extensions.openUrl
import app.ui5.AssignmentDetailsScreen.showAssignmentDetails

class AssignmentDetailsFragment: HiltFragmentBase<AssignmentDetailsViewModel, AssignmentDetailsState, DialogActionType, ScreenAction>() {

    override fun getViewModelClass() = AssignmentDetailsViewModel::class.java

    @Composable
    override fun renderContent(state: AssignmentDetailsState, onIntent: (DialogActionType) -> Unit) {
        showAssignmentDetails(
            state,
            { onIntent(AssignmentDetailsEvent.OpenMapClicked) },
            { onIntent(AssignmentDetailsEvent.PracticeAgainClicked) }
        )
    }

    override fun handleEffect(effect: ScreenAction) {
        when(effect) {
            AssignmentDetailsEffect.NavigateBack -> {
                findNavController().navigateUp()
            }
            AssignmentDetailsEffect.OpenMap -> {
                openUrl("https://coach.example/")
            }
            AssignmentDetailsEffect.PracticeAgain -> {
                // Context and activity are both read into locals and null-checked, since either is
                // null once the fragment is detached; if either is missing, the effect is dropped
                // with no feedback.
                val context = context
                if (context != null) {
                    val intent = MainNavigationActivity.launchIntent(context, true)
                    val activity = activity
                    if (activity != null) {
                        // The current activity is finished before the new one is started, so it
                        // does not stay beneath the new activity.
                        activity.finish()
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
