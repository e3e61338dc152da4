/*
 * Lets the user pick a course configuration: the base selector fragment drives the view model, and
 * renderContent draws the course screen. The only effect, SetConfigurationSelected, hands the
 * chosen configuration back to the previous screen and closes this one.
 */
package com.dralatia.library.event.taldabex

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.ui7.showCourseScreen
import extensions.setSavedStateValue
import taldabex.BaseCourseSelectorFragment
import taldabex.SelectorAction
import taldabex.SetConfigurationSelected
import taldabex.TaldaBexCourseSelectorState
import taldabex.TaldaBexCourseSelectorViewModel

internal class TaldaBexCourseSelectorFragment :
    BaseCourseSelectorFragment<TaldaBexCourseSelectorViewModel, TaldaBexCourseSelectorState, SelectorAction, SetConfigurationSelected>() {

    override fun getViewModelClass() = TaldaBexCourseSelectorViewModel::class.java

    override fun handleEffect(effect: SetConfigurationSelected) {
        // Stored in saved state before navigating up, so the screen returned to can read it under
        // the same key; the key must match on both sides.
        setSavedStateValue("SELECT_VIRTUAL_GOLF_COURSE", effect.configuration)
        findNavController().navigateUp()
    }

    @Composable
    override fun renderContent(
        state: TaldaBexCourseSelectorState,
        onIntent: (SelectorAction) -> Unit
    ) {
        showCourseScreen(state, onIntent)
    }
}
