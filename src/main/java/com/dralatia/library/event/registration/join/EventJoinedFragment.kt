/*
 * Confirms that the user joined an event. onViewCreated registers back handling and starts
 * viewModel.initialize(args) in the lifecycle scope. The screen shows state.eventName and sends
 * Done when the user finishes. The view model answers with Close, which navigates up, or with
 * ShowError, which opens an error dialog.
 */
package com.dralatia.library.event.registration.join

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import components.EventJoinedContent
import components.findNavController
import extensions.addBackPressHandler
import extensions.launchInLifecycleScope
import extensions.showErrorDialog
import registration.BaseEventJoinedFragment
import registration.EventJoinedEffect
import app.eventjoin.EventJoinedFragmentArgs
import registration.EventJoinedIntent
import app.eventjoin.EventJoinedState
import registration.EventJoinedViewModel

internal class EventJoinedFragment :
    BaseEventJoinedFragment<EventJoinedViewModel, EventJoinedState, EventJoinedIntent, EventJoinedEffect>() {

    override fun getTargetClass() = EventJoinedViewModel::class.java

    /**
     * navArgs reads this from the fragment's arguments bundle on first access, which happens
     * inside the initialize coroutine.
     */
    val args: EventJoinedFragmentArgs by navArgs()

    @Composable
    override fun render(state: EventJoinedState, onIntent: (EventJoinedIntent) -> Unit) {
        EventJoinedContent(state.eventName, { onIntent(EventJoinedIntent.Done) })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        addBackPressHandler()
        // No runWithActivity block is registered here, so the only navigation this class performs
        // is navigateUp on Close.
        launchInLifecycleScope {
            viewModel.initialize(args)
        }
    }

    override fun onEffect(effect: EventJoinedEffect) {
        when (effect) {
            EventJoinedEffect.Close -> findNavController().navigateUp()
            is EventJoinedEffect.ShowError -> showErrorDialog(effect.error)
        }
    }
}
