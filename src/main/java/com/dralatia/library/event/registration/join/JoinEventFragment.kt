/*
 * Shows the event registration form and carries out what the view model decides. Every form action
 * becomes a JoinEventIntent. The view model answers with JoinEventState, which render draws and
 * dispatchState turns into a loading overlay, and with JoinEventEffect, which onEffect turns into
 * navigation, an opened link, sign-in or an error dialog. onViewCreated starts
 * viewModel.initialize(args) before handing runWithActivity its up-navigation block.
 */
package com.dralatia.library.event.registration.join

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import com.dralatia.library.R
import app.ui5.EventRegistrationForm
import components.findNavController
import components.openSignIn
import extensions.addBackPressHandler
import extensions.launchInLifecycleScope
import extensions.openUrl
import extensions.runWithActivity
import extensions.setLoadingOverlay
import extensions.showErrorDialog
import loading.LoadingOverlay
import registration.BaseJoinEventFragment
import registration.JoinEventEffect
import app.eventjoin.JoinEventFragmentArgs
import registration.JoinEventIntent
import app.eventjoin.JoinEventState
import app.eventjoin.JoinEventViewModel
import registration.LoadingState

internal class JoinEventFragment :
    BaseJoinEventFragment<JoinEventViewModel, JoinEventState, JoinEventIntent, JoinEventEffect>() {

    override fun getTargetClass() = JoinEventViewModel::class.java

    /**
     * navArgs reads this from the arguments bundle on first access. render never uses args, so the
     * first access is the initialize call.
     */
    val args: JoinEventFragmentArgs by navArgs()

    @Composable
    override fun render(state: JoinEventState, onIntent: (JoinEventIntent) -> Unit) {
        // Every user action is forwarded as an intent, so the form never navigates by itself. The
        // form is the first commit's (app.ui5); its profile-info and privacy-policy links map to no
        // intent of the screen's.
        EventRegistrationForm(
            profile = state.playerProfile,
            showTerms = state.showTermsAndConditions,
            agreedCheckboxState = state.agreedCheckboxState,
            joinEnabled = state.joinEnabled,
            // A player's private event shows the form's other block (ProfileStateFunction's isError,
            // RangeEvent2.hasError: a host user id).
            showPrivacyPolicy = !state.isPrivateEvent,
            onJoinTap = { onIntent(JoinEventIntent.JoinClicked) },
            onTermsAndConditionsTap = { onIntent(JoinEventIntent.TermsAndConditionsClicked) },
            onEventRegistrationInfoTap = {},
            onAgreeCheckboxTap = { onIntent(JoinEventIntent.CheckboxClicked) },
            onPrivacyPolicyTap = {},
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        addBackPressHandler()
        launchInLifecycleScope { viewModel.initialize(args) }
        runWithActivity { findNavController().navigateUp() }
    }

    override suspend fun dispatchState(state: JoinEventState) {
        // Because this when produces a value, all three loading states are covered. Idle hides the
        // overlay, Loading shows it with empty text, and LoadingWithOverlay shows the Blocking
        // variant with the all_loading string.
        val option = when (state.loadingState) {
            LoadingState.Idle -> LoadingOverlay.Hidden
            LoadingState.Loading -> LoadingOverlay.Visible("")
            LoadingState.LoadingWithOverlay -> LoadingOverlay.Blocking(getString(R.string.all_loading))
        }
        // This is called for every state passed in, so the overlay follows the latest
        // loadingState, including being hidden again when the state returns to Idle.
        setLoadingOverlay(option)
    }

    override fun onEffect(effect: JoinEventEffect) {
        when (effect) {
            JoinEventEffect.Close -> findNavController().navigateUp()
            is JoinEventEffect.OpenLink -> {
                // The link comes from the effect, so the view model decides which page opens.
                openUrl(effect.link)
            }
            is JoinEventEffect.ShowError ->
                showErrorDialog(effect.error)
            // Sign-in opens without arguments. The next branch passes only the eventId, under a
            // key that the joined screen's arguments must declare.
            JoinEventEffect.OpenSignIn -> openSignIn()
            is JoinEventEffect.GoToEventJoined -> findNavController().navigate(
                R.id.actionJoinEventFragmentToEventJoinedFragment,
                bundleOf("eventId" to effect.eventId)
            )
            // An empty bundle is passed, so the terms screen receives no values from this screen.
            JoinEventEffect.GoToTermsAndConditions -> findNavController().navigate(
                R.id.actionJoinEventFragmentToTermsAndConditionFragment,
                bundleOf()
            )
        }
    }
}
