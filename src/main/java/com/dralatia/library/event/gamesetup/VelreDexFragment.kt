/*
 * Shows the event game setup content for the event named by the navigation arguments, and closes
 * on request. onViewCreated registers back handling, hands runWithActivity a block that navigates
 * up, and starts viewModel.initialize(args) in the lifecycle scope. The view model then drives the
 * screen through VelreDexState and answers with Close or ShowError effects, which onEffect turns
 * into up-navigation or an error dialog.
 */
package com.dralatia.library.event.gamesetup

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import components.findNavController
import extensions.addBackPressHandler
import extensions.launchInLifecycleScope
import extensions.runWithActivity
import extensions.showErrorDialog
import gamesetup.BaseEventGameSetupFragment
import app.velredex.VelreDexContent as EventGameSetupContent
import gamesetup.EventGameSetupEffect
import app.velredex.VelreDexFragmentArgs
import gamesetup.EventGameSetupIntent
import app.velredex.VelreDexState
import gamesetup.EventGameSetupViewModel

internal class VelreDexFragment :
    BaseEventGameSetupFragment<EventGameSetupViewModel, VelreDexState, EventGameSetupIntent, EventGameSetupEffect>() {

    /**
     * navArgs reads these from the fragment's arguments bundle on first access, and that access
     * throws if the bundle is missing.
     */
    val args: VelreDexFragmentArgs by navArgs()

    override val targetClass = EventGameSetupViewModel::class.java

    @Composable
    override fun render(state: VelreDexState, onIntent: (EventGameSetupIntent) -> Unit) {
        // The content gets only the state and not onIntent, so nothing drawn here sends an intent
        // to the view model.
        EventGameSetupContent(state)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        addBackPressHandler()
        runWithActivity {
            findNavController().navigateUp()
        }
        launchInLifecycleScope {
            viewModel.initialize(args)
        }
    }

    override fun onEffect(effect: EventGameSetupEffect) {
        when (effect) {
            // Close leaves the screen the same way the runWithActivity block does, by navigating
            // up one destination.
            EventGameSetupEffect.Close -> findNavController().navigateUp()
            is EventGameSetupEffect.ShowError -> showErrorDialog(effect.error)
        }
    }
}
