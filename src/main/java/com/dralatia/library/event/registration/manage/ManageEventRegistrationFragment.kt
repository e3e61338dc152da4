/*
 * Hosts the screen for managing a player's event registration on an MVI base fragment, whose view
 * model takes intents and sends back view states and one-off effects. Intents come from the
 * Compose content's three callbacks and from the unregister confirmation dialog. handleEffect
 * routes each effect to one of five outcomes: navigating up, opening a URL, an error dialog, the
 * registration info screen or the confirmation dialog. showMessage maps the state's error type to
 * a status for applyErrorState. The dialog shown for ShowUnregisterDialog reports its result under
 * the request key that onViewCreated listens on, which sends OnUnregisterConfirmClicked.
 */
package com.dralatia.library.event.registration.manage

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralatia.library.R
import app.ui7.FragmentLauncher.createDialog as createAlertDialog
import components.listenForDialogResult
import app.dialog.DialogConfig
import extensions.addBackPressHandler
import extensions.applyErrorState
import extensions.launchInLifecycleScope
import extensions.openUrl
import extensions.runWithActivity
import extensions.showErrorDialog
import screen.MviScreenFragment as BaseMviFragment
import manageevent.ErrorEffect
import manageevent.ManageEventCollector
import manageevent.ManageEventEffect
import manageevent.ManageEventIntent
import manageevent.ManageEventRegistrationFragmentArgs
import manageevent.ManageEventViewModel
import manageevent.ManageEventViewState
import manageevent.OpenUrlEffect
import app.ui5.MessageCenterSection
import screens.showEventRegistrationInfo
import app.map.DefaultOption
import app.map.SkillLevelSavedEvent as ErrorOption
import app.map.ForgotPasswordErrorEvent

class ManageEventRegistrationFragment :
    BaseMviFragment<ManageEventViewModel, ManageEventViewState, ManageEventIntent, ManageEventEffect>() {

    /**
     * Filled from the navigation arguments through the navArgs delegate, which resolves them on
     * first access.
     */
    val args: ManageEventRegistrationFragmentArgs by navArgs()

    override fun getViewModelClass() = ManageEventViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()
        // This key must equal the requestKey given to DialogConfig in handleEffect; if the two
        // differ, a confirm press never reaches the view model.
        listenForDialogResult("eventUnregisterConfirmationRequestKey", {
            viewModel.onAction(ManageEventIntent.OnUnregisterConfirmClicked)
        })
        launchInLifecycleScope(ManageEventCollector(this, null))
        runWithActivity {
            findNavController().navigateUp()
        }
    }

    override suspend fun showMessage(state: ManageEventViewState) {
        // Picks the status shown for the state's error type, in declaration order.
        val option = when (state.errorType.ordinal) {
            0 -> DefaultOption.INSTANCE
            1 -> ForgotPasswordErrorEvent("")
            // For example, an errorType with ordinal 2 shows the generic some_error_occurred text;
            // reordering the enum's constants changes which branch each one takes.
            2 -> ErrorOption(getString(R.string.some_error_occurred))
            else -> throw NoWhenBranchMatchedException()
        }
        applyErrorState(option)
    }

    override fun handleEffect(effect: ManageEventEffect) {
        when (effect) {
            ManageEventEffect.NavigateUp -> findNavController().navigateUp()
            is OpenUrlEffect -> openUrl(effect.url)
            is ErrorEffect -> showErrorDialog(effect.error)
            ManageEventEffect.ShowEventRegistrationInfo -> showEventRegistrationInfo()
            ManageEventEffect.ShowUnregisterDialog -> {
                // The title, message, positive and negative button texts come from string
                // resources by raw id, in that order.
                val title = getString(2132017865)
                val message = getString(2132017864)
                val positiveText = getString(2132018903)
                val negativeText = getString(2132017349)
                // Shown on the parent fragment manager under a fixed tag; the requestKey links the
                // confirm press back to the listener set in onViewCreated.
                createAlertDialog(
                    DialogConfig(
                        title,
                        message,
                        positiveText,
                        negativeText,
                        2131231459,
                        requestKey = "eventUnregisterConfirmationRequestKey"
                    )
                ).show(
                    parentFragmentManager,
                    "eventUnregisterConfirmationTag"
                )
            }
        }
    }

    @Composable
    override fun renderContent(
        state: ManageEventViewState,
        onIntent: (ManageEventIntent) -> Unit
    ) {
        // Each callback only forwards an intent; what follows is left to the view model.
        MessageCenterSection(
            state.approachData,
            // Unregister is on while the event takes one (canUnregister); the terms show to a
            // registered player. The two flags stood crossed.
            state.canUnregister,
            state.isRegistered,
            { onIntent(ManageEventIntent.OnUnregister) },
            { onIntent(ManageEventIntent.OnTermsClicked) },
            { onIntent(ManageEventIntent.OnInfoClicked) }
        )
    }
}
