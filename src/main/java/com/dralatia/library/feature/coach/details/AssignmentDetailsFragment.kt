package com.dralatia.library.feature.coach.details

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.assignment.AssignmentDetailsState
import app.assignment.AssignmentDetailsViewModel
import app.assignment.DialogActionType
import app.assignment.HiltFragmentBase
import app.assignment.NavigationAction
import app.assignment.ScreenAction
import com.dralatia.library.view.activities.MainNavigationActivity
import extensions.openUrl
import screens.showAssignmentDetails

class AssignmentDetailsFragment: HiltFragmentBase<AssignmentDetailsViewModel, AssignmentDetailsState, ScreenAction, DialogActionType>() {

    override fun getViewModelClass() = AssignmentDetailsViewModel::class.java

    @Composable
    override fun renderContent(state: AssignmentDetailsState, onIntent: (ScreenAction) -> Unit) {
        showAssignmentDetails(
            state,
            { onIntent(ScreenAction.OnBackClicked) },
            { onIntent(ScreenAction.OnOpenCoachClicked) }
        )
    }

    override fun handleEffect(effect: DialogActionType) {
        when(effect) {
            NavigationAction.NavigateBack -> {
                findNavController().navigateUp()
            }
            NavigationAction.NavigateToCoach -> {
                openUrl("https://coach.example/")
            }
            NavigationAction.NavigateToOnboarding -> {
                // A fragment's context and activity become null once it is detached, so both are
                // read once into locals, and navigation is skipped if either is missing.
                val context = context
                if (context != null) {
                    val intent = MainNavigationActivity.newIntent(context as ContextWrapper, true)
                    val activity = activity
                    if (activity != null) {
                        // This activity is finished before the new one starts, so it leaves the
                        // back stack while MainNavigationActivity opens.
                        activity.finish()
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
