/*
 * Edits a player's birth year and gender in a form driven by a view model. onViewCreated sets up
 * the views once and turns user input into events through dispatch: each text value from the
 * input, the gender choice, and the cancel and submit clicks. dispatchState redraws the form from
 * each WelcomeState it receives. onEffect hands a SubmitResults' birth year and gender back
 * through a saved bundle. Every view access goes through the nullable binding, so these calls do
 * nothing while no binding exists.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.dralatia.library.view.customViews.ErrorStateRadioButton
import com.dralatia.library.view.customViews.GenderRadioGroup
import app.databinding.ProfileFormBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.map.ForgotPasswordErrorEvent as GenericErrorEvent
import app.account2.ErrorState3 as FailedState
import app.account2.IdleState2 as IdleState
import app.account2.LoadingState2 as LoadingState
import app.account2.ProfileEditViewModel
import app.account2.SubmitResults
import app.account2.WelcomeAction
import app.account2.WelcomeState
import app.completeprofile.CompleteProfileClickListener
import app.completeprofile.EditPlayerInfoFragmentBase
import app.completeprofile.GenderCheckedListener
import app.completeprofile.PlayerNameCollector
import app.form.EmptyState
import app.form.InputConfiguration
import app.form.StringTitledIcon
import extensions.applyErrorState as onErrorEvent
import utils.putSavedBundle
import extensions.setOnBackKeyListener
import app.wifi.RequestHelpers.Companion.withTheme
import app.ui5.ValidationStateError as ErrorState
import com.dralatia.library.view.fragments.onboarding.state

class CompleteProfileEditPlayerInfoFragment : EditPlayerInfoFragmentBase<ProfileFormBinding, ProfileEditViewModel,
        WelcomeState, WelcomeAction, SubmitResults>() {

    override fun getTargetClass(): Class<ProfileEditViewModel> {
        return ProfileEditViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater): ProfileFormBinding {
        // The inflater is wrapped with the OnboardingLight style, so the whole form is inflated
        // with that theme applied.
        return ProfileFormBinding.inflate(inflater.withTheme(R.style.OnboardingLight))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ProfileFormBinding?)?.run {
            // Posting defers the extra layout request until the current pass has finished, so the
            // content is measured again once the views are in place.
            contentLayout.post {
                contentLayout.requestLayout()
            }

            // The input is set up for digits only with a four-character limit, enough for a year
            // such as 1987, and with its icon hidden.
            inputField.setConfiguration(
                    InputConfiguration(
                            getString(R.string.player_name_input_hint),
                            InputType.TYPE_CLASS_NUMBER,
                            listOf(StringTitledIcon(getString(R.string.player_info_input_error))),
                            maxLength = 4,
                            shouldShowIcon = false
                    )
            )

            // Every text value the input emits becomes a PlayerNameChange event. The collection
            // runs in the fragment's lifecycleScope and is cancelled when that scope ends.
            inputField.textStateFlow
                    .map { it }
                    .onEach { dispatch(CompleteProfileEvent.PlayerNameChange(it)) }
                    .launchIn(lifecycleScope)

            // The enter key on the input sends the year and hides the keyboard (PlayerNameCollector).
            inputField.input.setOnBackKeyListener {
                lifecycleScope.launch { PlayerNameCollector(this@CompleteProfileEditPlayerInfoFragment, inputField).collect(EmptyState.INSTANCE) }
            }

            // isGone takes the avatar out of the layout, so it uses no space.
            avatarImage.isGone = true

            // The check() call in dispatchState also sends the gender (GenderCheckedListener's case 0).
            genderGroup.setOnCheckedChangeListener(GenderCheckedListener(this@CompleteProfileEditPlayerInfoFragment, 0))

            cancelButton.setOnClickListener {
                dispatch(CompleteProfileEvent.BackPressedAction)
            }

            submitButton.run {
                setOnClickListener(CompleteProfileClickListener(this@CompleteProfileEditPlayerInfoFragment, 1))
                text = getString(R.string.save)
            }
        }
    }

    /**
     * Only IdleState fills the fields; LoadingState and FailedState change nothing but the error
     * event. A state of any other type leaves the form as it was.
     */
    override suspend fun dispatchState(state: WelcomeState) {
        (binding as ProfileFormBinding?)?.run {
            when (state) {
                is IdleState -> {
                    // Idle passes DefaultOption to onErrorEvent, while the loading and failed
                    // branches pass a ForgotPasswordErrorEvent.
                    val error = DefaultOption.INSTANCE

                    onErrorEvent(error)

                    // The input's state is replaced only when the result maps to a non-null UI
                    // state, and the text only when a value exists. A birth year of 1990 is shown
                    // as "1990".
                    state.birthYear.run {
                        result.uiState()?.let { inputField.state = it }
                        value?.let { inputField.setText(it.year.toString()) }
                    }

                    genderGroup.run {
                        // Every ErrorStateRadioButton child shows an error exactly when the gender
                        // result is an ErrorState; other children are left unchanged.
                        children.filter { it is ErrorStateRadioButton }
                                .forEach { (it as ErrorStateRadioButton).setError(state.gender.result is ErrorState) }
                        // check is called only when the gender value maps to a radio id, so an
                        // unmapped value keeps the current selection.
                        GenderRadioGroup.toRadioId(state.gender.value)?.let { check(it) }
                    }

                    feedbackView.run {
                        setLeaderboardGroups(state.leaderboardGroups)
                        // The feedback view keeps its space while hidden and is shown only for a
                        // terminal state. The submit button is activated only for a non-terminal
                        // one.
                        isInvisible = !state.isTerminal()
                    }

                    submitButton.isActivated = !state.isTerminal()
                }
                is LoadingState -> {
                    // Loading passes an error event with an empty message.
                    onErrorEvent(ForgotPasswordErrorEvent(""))
                }
                is FailedState -> {
                    // Failure passes an error event carrying the profile_edit_name_error text.
                    onErrorEvent(GenericErrorEvent(getString(R.string.profile_edit_name_error)))
                }
            }
        }
    }

    override fun onEffect(effect: SubmitResults) {
        when (effect) {
            is SubmitResults -> {
                // The request key and both bundle keys must match the ones used by the screen that
                // reads this result, or the birth year and gender are not found.
                putSavedBundle(
                        "edit_player_info_request_key",
                        bundleOf(
                                "edit_player_info_birth_date_bundle_key" to effect.birthYear,
                                "edit_player_info_gender_bundle_key" to effect.gender
                        )
                )
            }
        }
    }
}
