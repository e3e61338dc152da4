/*
 * Builds the email sign-up form, feeds its inputs into the SignupViewModel through several
 * collectors and click listeners, and redraws the form from each SignUpState it receives.
 * onViewCreated sets up the email, profile-name and password fields, the two checkbox rows, the
 * login link and the submit button, and then starts one coroutine per collector in the view's
 * lifecycleScope. dispatchState writes the field texts, validation states and checkbox values back
 * into the binding. onEffect turns one-off effects into error dialogs, the loading state,
 * navigation, or the quit dialog. Every binding access goes through `binding?.let`, so none of
 * this runs after onDestroyView has cleared the binding.
 */
package com.dralatia.library.view.fragments.onboarding

import app.account2.GdoIntent
import app.account2.PlainAction
import app.account2.ProfileCreatedEvent
import account.ShowDialog
import app.account2.SignUpState
import app.account2.SignupViewModel
import app.account2.WelcomeMarker
import app.onboarding.SignUpKeyboardAction as UiCallback
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.onboarding.SignUpBackAction as CallbackDispatcher
import app.onboarding.SignUpSubmitClickListener as DispatchingClickListener
import com.dralatia.library.R
import databinding.SignUpWithEmailBinding
import dialogs.buildQuitDialog
import dialogs.showConfirmDialog
import app.form.FormField
import app.form.InputConfiguration
import app.form.StringTitledIcon
import extensions.applyErrorState
import helpers.setOnBackPressed
import helpers.setOnDoneAction
import helpers.setRequiredLabel
import app.wifi.RequestHelpers.Companion.setUnderlined
import helpers.setUpScreen
import helpers.showErrorDialog
import kotlinx.coroutines.launch
import app.onboarding.SignUpLoginLinkListener as BindingClickListener
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import onboarding.InputFieldCollector
import app.onboarding.SignUpFirstTextCollector
import onboarding.SignUpFormCollector
import app.onboarding.SignUpSecondTextCollector
import onboarding.SignUpStateCollector
import app.onboarding.SignUpThirdTextCollector
import app.onboarding.SignUpWithEmailHiltFragment as SignUpWithEmailBaseFragment
import app.onboarding.SignUpWithEmailCallback
import app.onboarding.SignUpWithEmailClickListener
import validation.ErrorInputState
import validation.ValidInputState

class SignUpWithEmailFragment :
    SignUpWithEmailBaseFragment<SignUpWithEmailBinding, SignupViewModel, SignUpState, GdoIntent, WelcomeMarker>() {
    override val targetClass: Class<SignupViewModel> get() = SignupViewModel::class.java

    /**
     * Clears this fragment's ViewModels only when it is destroyed while still attached to an
     * activity that is not changing configuration.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == false) {
            viewModelStore.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, every later `binding?.let` block here, including dispatchState,
        // does nothing.
        binding = null
    }

    /**
     * onViewCreated calls this once for each input field, each time with a different
     * SignUpWithEmailCallback index, so each field gets its own collector.
     */
    fun observeValidation(field: FormField, callback: () -> Unit) {
        // Runs in the view's lifecycleScope, so it ends when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = InputFieldCollector(field, callback, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()
        // Only the screen and dialog setup outside this block runs when the binding is null.
        binding?.let {
            setOnBackPressed(CallbackDispatcher(14, this))
            it.firstRow.titleView.text = getString(R.string.sign_up_club_checkbox_text)
            it.secondRow.titleView.setRequiredLabel()
            it.emailField.configuration = InputConfiguration(
                label = getString(R.string.input_service_email),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            )
            it.profileNameField.configuration = InputConfiguration(
                label = getString(R.string.profile_name_field_label),
                maxLength = 25,
                helperMessages = listOf(
                    StringTitledIcon(getString(R.string.sign_up_warning)),
                ),
            )
            it.passwordField.configuration = InputConfiguration(
                label = getString(R.string.password_input_field_label),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                helperMessages = listOf(
                    StringTitledIcon(getString(R.string.password_requirements)),
                ),
            )

            // The keyboard's done action on the password field uses the same 14 argument as the
            // back-press handler.
            it.passwordField.input.setOnDoneAction(UiCallback(14, this))

            it.layout.setOnClickListener(SignUpWithEmailClickListener(this, 1))
            it.secondRow.titleView.setOnClickListener(SignUpWithEmailClickListener(this, 0))
            // Form state is collected only while the fragment's view is at least CREATED.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated(SignUpStateCollector(it, this, null))

            // Each text collector runs in its own coroutine, so one that suspends does not hold up
            // the other two.
            viewLifecycleOwner.lifecycleScope.launch { SignUpFirstTextCollector(it, this@SignUpWithEmailFragment)() }
            viewLifecycleOwner.lifecycleScope.launch { SignUpSecondTextCollector(it, this@SignUpWithEmailFragment)() }
            viewLifecycleOwner.lifecycleScope.launch { SignUpThirdTextCollector(it, this@SignUpWithEmailFragment)() }

            observeValidation(it.emailField, SignUpWithEmailCallback(this, 0))
            observeValidation(it.profileNameField, SignUpWithEmailCallback(this, 1))
            observeValidation(it.passwordField, SignUpWithEmailCallback(this, 2))

            it.linkText.setUnderlined()
            it.linkText.setOnClickListener(BindingClickListener(it, 20, this))
            // Inside apply, `this` is the button and `it` is still the binding, so the listener
            // receives the fragment, the binding and the button.
            it.button.apply {
                // The button starts out activated, before any state has arrived; dispatchState
                // sets this flag again on every state.
                isActivated = true
                setOnClickListener(DispatchingClickListener(this@SignUpWithEmailFragment, it, this, 3))
            }
            viewLifecycleOwner.lifecycleScope.launch(block = SignUpFormCollector(it, this, null))
        }

        // This sits outside the binding block, so the confirm dialog under the
        // "quit_create_profile" key is set up even when the binding is null.
        showConfirmDialog(
            "quit_create_profile",
            SignUpWithEmailCallback(this, 3),
        )
    }

    override suspend fun dispatchState(state: SignUpState) {
        binding?.let { binding ->
            val emailState = state.emailFieldState
            binding.emailField.text = emailState.text
            // A null inputState keeps the field's earlier visual state; only its text is
            // overwritten.
            emailState.inputState?.let {
                // The link shows only for an ErrorInputState that has an error whose text equals
                // the input_error_style_one string; any valid state, or other error texts, hide
                // it.
                binding.linkText.isVisible =
                    it is ErrorInputState && it.errors.any { it.text == getString(R.string.input_error_style_one) }
                binding.emailField.state = it.toFormState()
            }
            val profileNameState = state.profileNameFieldState
            binding.profileNameField.text = profileNameState.text
            profileNameState.inputState?.let {
                binding.profileNameField.state = it.toFormState()
            }

            val passwordState = state.passwordFieldState
            binding.passwordField.text = passwordState.text
            passwordState.inputState?.let {
                binding.passwordField.state = it.toFormState()
            }

            val marketingChecked = state.marketingChecked
            binding.firstRow.confirmationCheckBox.isChecked = marketingChecked

            val privacyPolicyChecked = state.privacyPolicyCheckBoxState
            binding.secondRow.confirmationCheckBox.apply {
                isChecked = privacyPolicyChecked.checked
                // The disabled tint is applied only when the privacy checkbox state is not
                // enabled.
                if (!privacyPolicyChecked.enabled) {
                    innerDot.background.setTint(
                        context.getColor(R.color.color_icon_disabled),
                    )
                }
            }

            // A null inputState is not a ValidInputState, so a field that has not been validated
            // yet counts as not validated.
            val inputFieldsValidated = listOf(
                emailState.inputState,
                profileNameState.inputState,
                passwordState.inputState,
            ).all { it is ValidInputState }

            // This is true when any field is not valid or the privacy box is unchecked. For
            // example, all three fields valid with the box checked gives false, and the same
            // fields with the box unchecked give true.
            binding.button.isActivated =
                !inputFieldsValidated || !privacyPolicyChecked.checked
        }
    }

    /**
     * When loading, applyErrorState receives the sign-up button string followed by three dots;
     * otherwise it receives DefaultOption.INSTANCE.
     */
    fun setLoading(loading: Boolean) {
        applyErrorState(
            if (loading) {
                ForgotPasswordErrorEvent(
                    getString(R.string.sign_up_button) + "...",
                )
            } else {
                DefaultOption.INSTANCE
            },
        )
    }

    override fun onEffect(effect: WelcomeMarker) {
        when (effect) {
            is ShowDialog -> showErrorDialog(effect.error)
            PlainAction.FIRST -> setLoading(false)
            PlainAction.SECOND -> findNavController().navigateUp()
            PlainAction.THIRD -> findNavController().navigate(
                R.id.action_to_clubDetailsServingsNoNetworkFragment,
                Bundle(),
                null,
            )
            is ProfileCreatedEvent -> {
                // The loading state is switched on before navigating, and the bundle carries the
                // new profile name with isGdo set to false.
                setLoading(true)
                val navController = findNavController()
                navController.navigate(
                    R.id.action_to_welcomeFragment,
                    Bundle().apply {
                        putString("profile_name", effect.profileName)
                        putBoolean("isGdo", false)
                    },
                    null,
                )
            }

            // Both PlainAction.FOURTH and ProfileCreatedEvent switch loading on, but only
            // PlainAction.FIRST switches it off.
            PlainAction.FOURTH -> setLoading(true)
            PlainAction.FIFTH -> buildQuitDialog(
                R.string.sign_up_alert_title,
                R.string.quit_signup_alert_message,
                this,
            ).show(childFragmentManager, null)
        }
    }

    /**
     * The base fragment calls this to create the view binding for this screen.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return SignUpWithEmailBinding.inflate(inflater)
    }
}
