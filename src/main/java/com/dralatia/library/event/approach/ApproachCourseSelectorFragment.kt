/*
 * Shows the approach course picker and turns its view model's effects into UI actions. The view
 * model class goes to the base fragment, render hands the state and the intent callback to
 * IntentScreen, and onEffect either shows an error dialog or returns the chosen id to the previous
 * screen.
 */
package com.dralatia.library.event.approach

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import approachselector.ApproachCourseSelectorEffect
import approachselector.ApproachCourseSelectorState
import approachselector.CourseApproachViewModel
import approachselector.ApproachCourseSelectorBase as MviFragment
import approachselector.SelectCourseAction
import approachselector.SetCourseSelectedAction
import approachselector.ShowErrorAction
import extensions.setSavedStateValue
import extensions.showErrorDialog
import ui.IntentScreen

class ApproachCourseSelectorFragment: MviFragment<CourseApproachViewModel, ApproachCourseSelectorState, SelectCourseAction, ApproachCourseSelectorEffect>() {

    override fun getViewModelClass(): Class<CourseApproachViewModel> {
        return CourseApproachViewModel::class.java;
    }

    override fun onEffect(event: ApproachCourseSelectorEffect) {
        when (event) {
            is ShowErrorAction -> {
                showErrorDialog(event.exception)
            }
            is SetCourseSelectedAction -> {
                // The id is written under SELECT_VIRTUAL_COURSE, the same key CreateEventFragment
                // observes with observeCallback. It is written before popping, so the value is in
                // place when that screen is shown again.
                setSavedStateValue("SELECT_VIRTUAL_COURSE", event.holeId)
                findNavController().popBackStack()
            }
        }
    }

    @Composable
    override fun render(state: ApproachCourseSelectorState, onEvent: (SelectCourseAction) -> Unit) {
        IntentScreen(state, onEvent)
    }
}
