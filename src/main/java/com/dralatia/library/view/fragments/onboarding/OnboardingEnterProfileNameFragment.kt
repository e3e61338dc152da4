/*
 * Runs the profile-name step of account creation: a name field, a privacy-policy checkbox row, a
 * marketing checkbox row and a button that sends TapCreateProfile. It follows the base class's
 * intent, state and effect loop with a ProfileNameSignupViewModel. onViewCreated turns taps, text
 * changes, back presses and dialog answers into dispatched intents. dispatchState redraws the name
 * field, both boxes and the button from each EnterProfileNameState, and onEffect shows status
 * messages and dialogs or navigates. The navigation arguments supply the auth data and third party
 * carried by the create and quit intents.
 */
package com.dralatia.library.view.fragments.onboarding

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.dialog.DialogConfig
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.customViews.textinput.TextInputView
import databinding.FragmentOnboardingEnterProfileNameBinding
import app.ui7.FragmentLauncher
import dialogs.buildQuitDialog
import dialogs.showConfirmDialog as showDialog
import app.map.DefaultOption.INSTANCE as HideStatusMessage
import app.map.ForgotPasswordErrorEvent as ShowStatusMessage
import app.wifi.RequestHelpers
import kotlinx.coroutines.launch
import app.onboarding.OnboardingEnterNameBaseFragment
import app.onboarding.OnboardingEnterProfileNameFragmentArgs as OnboardingEnterProfileNameArgs
import rows.CheckboxRowBinding
import rows.title
import app.account2.QuitCreateProfile
import app.account2.GdoIntentSingletons
import app.account2.KeycloakIntent
import app.onboarding.EnterProfileNameCallback
import helpers.setOnBackPressed
import app.account2.TapCreateProfile
import app.dralatia.mappers.LoginType
import app.account2.AuthErrorEvent
import signup.EnterProfileNameEffect
import signup.EnterProfileNameIntent
import app.account2.EnterProfileNameState
import app.account2.GoToWelcomeScreen
import app.account2.NavigationEffectSingletons
import app.account2.ProfileNameSignupViewModel
import app.form.InputConfiguration
import app.form.StringTitledIcon
import validation.ValidInputState as ClubTypeSelector

class OnboardingEnterProfileNameFragment : OnboardingEnterNameBaseFragment<
    FragmentOnboardingEnterProfileNameBinding,
    ProfileNameSignupViewModel,
    EnterProfileNameState,
    EnterProfileNameIntent,
    EnterProfileNameEffect
>() {

    private val args by navArgs<OnboardingEnterProfileNameArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Requests portrait orientation from the hosting activity through
            // RequestHelpers.runWithActivity.
            RequestHelpers.runWithActivity(this@OnboardingEnterProfileNameFragment) {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // As dispatchState shows, profileHeader's box carries the marketing state and
            // nameHeader's box the privacy-policy state. This title is set on the marketing row,
            // and the required label goes on the privacy row's title.
            profileHeader.title.setText(getString(2132018360))

            val requiredTitle = nameHeader.title
            RequestHelpers.setupTextWithRequiredLabel(requiredTitle)
            val helperText = getString(2132018394)
            val label = getString(2132018502)
            val endIcons = listOf(StringTitledIcon(helperText))
            nameField.setConfiguration(
                InputConfiguration(
                    label,
                    endIcons = endIcons,
                    size = 25
                )
            )

            requiredTitle.setOnClickListener {
                viewModel.dispatch(EnterProfileNameIntent.PrivacyPolicyClicked)
            }

            // A tap on a row's box goes to the view model: the privacy policy's ticks it (as its text
            // does), the marketing e-mails' the choice that is stored with the new account.
            viewLifecycleOwner.lifecycleScope.launch { nameHeader.checkbox.onClick.collect(EnterProfileNameCallback(this@OnboardingEnterProfileNameFragment, 0)) }
            // These collectors use launch on the view's scope rather than launchWhenCreated, so
            // they stop when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { profileHeader.checkbox.onClick.collect(EnterProfileNameCallback(this@OnboardingEnterProfileNameFragment, 1)) }

            contentLayout.setOnClickListener {
                RequestHelpers.hideKeyboard(this@OnboardingEnterProfileNameFragment)
            }

            // The button starts activated; the nameFilledState collector and dispatchState
            // overwrite this flag later. A click sends TapCreateProfile whatever the flag is, with
            // the field's current text and the auth data and third party from the arguments.
            skipButton.isActivated = true
            skipButton.setOnClickListener {
                viewModel.dispatch(TapCreateProfile(nameField.text, args.authData, args.thirdParty))
            }

            // Init goes through the fragment's own lifecycleScope rather than the view's. It is
            // dispatched again each time onViewCreated runs.
            lifecycleScope.launchWhenCreated {
                viewModel.dispatch(EnterProfileNameIntent.Init)
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                viewModel.profileNameErrors.collect {
                    nameField.setState(it)
                }
            }

            // dispatchState also writes skipButton.isActivated, so whichever of the two writes
            // last decides the value shown.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                viewModel.nameFilledState.collect {
                    skipButton.isActivated = !it
                }
            }

            // This coroutine only attaches the listener and then finishes. After that, every text
            // change dispatches NameChanged, with a null Editable sent as an empty string.
            lifecycleScope.launch {
                nameField.input.doAfterTextChanged {
                    viewModel.dispatch(EnterProfileNameIntent.NameChanged(it?.toString().orEmpty()))
                }
            }

            // Registers the quit dialog under this tag. Confirming it dispatches Quit with this
            // screen's third party.
            showDialog(
                "quit_create_profile",
                {
                    // A null thirdParty argument falls back to LoginType.EMAIL.
                    viewModel.dispatch(QuitCreateProfile(args.thirdParty ?: LoginType.EMAIL))
                }
            )

            // The back key asks first (the view model's quit dialog, answered above).
            setOnBackPressed { viewModel.dispatch(GdoIntentSingletons.RETRY) }
        }
    }

    /** Sends one of the view model's intents (the rows' boxes send those the page does not name). */
    suspend fun sendIntent(intent: KeycloakIntent) = viewModel.dispatch(intent)

    override fun getTargetClass(): Class<ProfileNameSignupViewModel> = ProfileNameSignupViewModel::class.java

    // Redraws from each state. The text is written back into the field on every state. An error
    // state is applied only when one is present, so a null error leaves the field's current state
    // in place.
    override suspend fun dispatchState(state: EnterProfileNameState) {
        binding?.apply {
            val nameFieldState = state.profileNameFieldState
            nameField.text = nameFieldState.text
            nameFieldState.errorState?.let {
                nameField.setState(it.toFormEvent())
            }

            profileHeader.checkbox.setChecked(state.marketingCheckBoxState.checked)
            val privacyCheckbox = nameHeader.checkbox
            val privacyState = state.privacyPolicyCheckBoxState
            privacyCheckbox.setChecked(privacyState.checked)
            // A disabled privacy state is shown only by tinting the box's inner dot with a colour
            // resource.
            if (!privacyState.enabled) {
                privacyCheckbox.innerDot.background.setTint(
                    privacyCheckbox.context.getColor(2131100502)
                )
            }
            // The flag is false only when the privacy box is ticked and the name's error state is
            // a ClubTypeSelector. For example, ticked with that state gives false, and unticked
            // gives true whatever the name.
            skipButton.isActivated =
                !(privacyState.checked && state.profileNameFieldState.errorState is ClubTypeSelector)
        }
    }

    override fun onEffect(effect: EnterProfileNameEffect) {
        // Any effect not matched by the branches below throws NoWhenBranchMatchedException.
        when (effect) {
            NavigationEffectSingletons.SHOW_LOADING -> {
                // The loading message is a string resource with "..." appended. Both error
                // branches below hide it before they show their dialogs.
                val message = getString(2132018363) + "..."
                RequestHelpers.updateStatusMessage(this, ShowStatusMessage(message))
            }
            is AuthErrorEvent -> {
                RequestHelpers.updateStatusMessage(this, HideStatusMessage)
                RequestHelpers.showErrorDialog(this, effect.error)
            }
            NavigationEffectSingletons.NAVIGATE_BACK -> {
                findNavController().navigateUp()
            }
            is GoToWelcomeScreen -> {
                val profileName = effect.profileName
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putString("profile_name", profileName)
                bundle.putBoolean("isGdo", true)
                navController.navigate(2131361889, bundle, null)
            }
            NavigationEffectSingletons.SHOW_QUIT_DIALOG -> {
                // The quit dialog is shown in the child fragment manager without a tag.
                buildQuitDialog(2132018431, 2132018361, this).show(childFragmentManager, null)
            }
            NavigationEffectSingletons.SHOW_ERROR -> {
                RequestHelpers.updateStatusMessage(this, HideStatusMessage)
                val title = getString(2132017809)
                val message = getString(2132017779)
                FragmentLauncher.newInstance(
                    DialogConfig(title, message, getString(2132017972))
                ).show(childFragmentManager, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentOnboardingEnterProfileNameBinding {
        // The layout is inflated without a parent, and missingId always holds the ID being looked
        // up. For example, if the skip button is absent, the exception names its ID, and the
        // guidelines and name field are never searched. Both checkbox rows are bound with
        // CheckboxRowBinding, the guidelines are only checked for presence, and the root must be a
        // ScrollView.
        val view = layoutInflater.inflate(2131558522, null, false)
        var missingId = 2131362034
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362034)
        if (contentLayout != null) {
            missingId = 2131362130
            val profileHeaderView = ViewBindings.findChildViewById<View>(view, 2131362130)
            if (profileHeaderView != null) {
                val profileHeader = CheckboxRowBinding.bind(profileHeaderView)
                missingId = 2131362131
                val nameHeaderView = ViewBindings.findChildViewById<View>(view, 2131362131)
                if (nameHeaderView != null) {
                    val nameHeader = CheckboxRowBinding.bind(nameHeaderView)
                    missingId = 2131362222
                    val skipButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362222)
                    if (skipButton != null) {
                        missingId = 2131362440
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362440) != null) {
                            missingId = 2131362441
                            if (ViewBindings.findChildViewById<Guideline>(view, 2131362441) != null) {
                                missingId = 2131362861
                                val nameField = ViewBindings.findChildViewById<TextInputView>(view, 2131362861)
                                if (nameField != null) {
                                    return FragmentOnboardingEnterProfileNameBinding(
                                        view as ScrollView,
                                        contentLayout,
                                        profileHeader,
                                        nameHeader,
                                        skipButton,
                                        nameField
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
