/*
 * Runs the e-mail and password sign-in screen. onCreateView builds the binding by hand,
 * onViewCreated configures the fields and connects them to a SignUpViewModel, and onDestroyView
 * drops the binding again. Text typed into either field is mirrored into two state flows, and
 * their combination drives the submit button's activated flag. That flag then decides in
 * submitCredentials whether a tap only validates the fields or starts a login. View-model flows
 * for field states, login completion and navigation are collected on the view's lifecycle scope,
 * and they write to the binding through null-safe calls.
 */
package com.dralatia.library.view.fragments.onboarding

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import banner.ClubSelectedBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.customViews.textinput.TextInputView
import dagger.hilt.android.AndroidEntryPoint
import app.map.DefaultOption.INSTANCE as HideStatusMessage
import app.map.ForgotPasswordErrorEvent as ShowStatusMessage
import extensions.addBackPressHandler
import extensions.addObservers
import extensions.applyErrorState
import extensions.hideKeyboard
import extensions.removeObservers
import extensions.setOnBackKeyListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import layouts.FragmentLoginBinding
import app.onboarding.LoginFragmentArgs
import app.onboarding.LoginBaseFragment
import app.onboarding.LoginSubmitCollector
import androidx.navigation.fragment.findNavController
import app.account2.SignUpViewModel
import app.form.InputConfiguration
import app.form.UiState

@AndroidEntryPoint
class LoginFragment : LoginBaseFragment() {

    /**
     * Set only by onCreateView and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    internal var binding: FragmentLoginBinding? = null
    /**
     * Assigned in onViewCreated. The listeners and submitCredentials read it, so they must not run
     * before that assignment.
     */
    lateinit var viewModel: SignUpViewModel
    /**
     * Mirrors the current text of the e-mail field (and, below, the password field). The text
     * listeners in onViewCreated write these flows, and the e-mail one is also seeded from a
     * prefilled address.
     */
    private val emailHintText by lazy { MutableStateFlow("") }
    private val passwordHintText by lazy { MutableStateFlow("") }
    /**
     * A cold flow that emits true while either field is empty and false once both hold text; for
     * example, "a@b" and "" give true. Its value becomes the submit button's activated flag, so
     * activated here means the input is incomplete.
     */
    private val stateAdapter =
        combine(
            emailHintText,
            passwordHintText
        ) { email, password ->
            email.isEmpty() || password.isEmpty()
        }
    private val claimedBannerTitleFormat by lazy { getString(2132018356) }
    /**
     * A single observer that hides the keyboard each time the lifecycle it watches reaches
     * ON_PAUSE. It is added in onViewCreated and removed in onDestroyView.
     */
    private val kotlinMetadata by lazy {
        listOf(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    hideKeyboard()
                }
            }
        )
    }

    /**
     * Reads LoginFragmentArgs from the fragment's arguments when its value is taken in
     * onViewCreated.
     */
    private val argsDelegate = navArgs<LoginFragmentArgs>()

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. missingId is reassigned before each lookup, so
        // the exception at the end names the first absent view. The binding is stored in the
        // field, and only the root is returned.
        val view = inflater.inflate(2131558521, null, false)
        var missingId = 2131362034
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362034)
        if (contentLayout != null) {
            missingId = 2131362303
            val emailField = ViewBindings.findChildViewById<TextInputView>(view, 2131362303)
            if (emailField != null) {
                missingId = 2131362380
                val forgotText = ViewBindings.findChildViewById<TextView>(view, 2131362380)
                if (forgotText != null) {
                    missingId = 2131362440
                    if (ViewBindings.findChildViewById<Guideline>(view, 2131362440) != null) {
                        missingId = 2131362441
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362441) != null) {
                            missingId = 2131362555
                            val headerView = ViewBindings.findChildViewById<View>(view, 2131362555)
                            if (headerView != null) {
                                // This text view is looked up inside the header rather than the
                                // root. If it is absent, the method throws at once with that
                                // view's ID instead of falling through to the final exception.
                                if (ViewBindings.findChildViewById<TextView>(headerView, 2131362807) == null) {
                                    val message = "Missing required view with ID: " +
                                        headerView.resources.getResourceName(2131362807)
                                    throw NullPointerException(message)
                                }
                                // This cast serves only as a check: a header that is not a
                                // ConstraintLayout throws ClassCastException, and the result is
                                // not kept.
                                headerView as ConstraintLayout
                                missingId = 2131362559
                                val bannerView = ViewBindings.findChildViewById<View>(view, 2131362559)
                                if (bannerView != null) {
                                    val clubSelected = ClubSelectedBinding.bind(bannerView)
                                    missingId = 2131362623
                                    val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362623)
                                    if (submitButton != null) {
                                        missingId = 2131362825
                                        val passwordField = ViewBindings.findChildViewById<PasswordInputView>(view, 2131362825)
                                        if (passwordField != null) {
                                            missingId = 2131362986
                                            val signUpText = ViewBindings.findChildViewById<TextView>(view, 2131362986)
                                            if (signUpText != null) {
                                                missingId = 2131363157
                                                val claimBannerGroup = ViewBindings.findChildViewById<Group>(view, 2131363157)
                                                if (claimBannerGroup != null) {
                                                    // The root must be a ScrollView. The header and both
                                                    // guidelines are verified but not stored in the
                                                    // binding.
                                                    val root = view as ScrollView
                                                    binding = FragmentLoginBinding(
                                                        root,
                                                        contentLayout,
                                                        emailField,
                                                        forgotText,
                                                        clubSelected,
                                                        submitButton,
                                                        passwordField,
                                                        signUpText,
                                                        claimBannerGroup,
                                                        2
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from this fragment's own ViewModelStore and default factory, so the view model is
        // scoped to the fragment and outlives a recreated view.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SignUpViewModel::class.java]
        addBackPressHandler()
        binding?.apply {

            val args = argsDelegate.value

            emailField.setConfiguration(
                InputConfiguration(
                    getString(2132017778),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            )

            // A prefilled address is also written to emailHintText by hand. The text listener that
            // normally feeds that flow is attached only further down, so without this step
            // stateAdapter would still see an empty e-mail.
            val prefilledEmail = args.prefilledEmail
            if (!prefilledEmail.isNullOrEmpty()) {
                emailField.text = prefilledEmail
                emailHintText.value = prefilledEmail
            }

            passwordField.setConfiguration(
                InputConfiguration(
                    getString(2132018410),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
            )
            // Pressing back in the password input moves focus back to the e-mail field.
            passwordField.input.setOnBackKeyListener {
                emailField.requestFocus()
            }

            passwordField.input.doAfterTextChanged {
                passwordHintText.value = it?.toString().orEmpty()
            }

            emailField.input.doAfterTextChanged {
                emailHintText.value = it?.toString().orEmpty()
            }

            // Pushes each value of stateAdapter onto the submit button. That flag is what later
            // steers submitCredentials between validating and logging in.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                stateAdapter.collect { inactive ->
                    binding?.let { it.submitButton.isActivated = inactive }
                }
            }

            forgotText.text = buildSpannedString {
                underline {
                    append(getString(2132017912))
                }
            }
            // The sign-up text is a plain prefix, a space and an underlined part. The click
            // listener covers the whole view, not just the underlined words.
            signUpText.text = buildSpannedString {
                append(getString(2132018354))
                append(" ")
                underline {
                    append(getString(2132018355))
                }
            }
            signUpText.setOnClickListener { viewModel.onSignUpClicked() }

            val changeButton = clubSelected.changeButton
            // With isGdo set, the club banner group is hidden; otherwise the banner's change
            // button gets its label. The change button's click listener is set in both cases.
            if (args.isGdo) {
                claimBannerGroup.visibility = View.GONE
            } else {
                changeButton.text = getString(2132018356)
            }

            contentLayout.setOnClickListener {
                hideKeyboard()
            }
            // Starts activated, which is what stateAdapter gives while the password field is still
            // empty.
            submitButton.isActivated = true
            forgotText.setOnClickListener {
                viewModel.onForgotPasswordClicked()
            }

            submitButton.setOnClickListener {
                submitCredentials()
            }
            changeButton.setOnClickListener {
                viewModel.onChangeClubClicked()
            }
        }

        // These collectors run on the view's lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.emailState.collect {
                binding?.emailField?.setState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.passwordState.collect {
                binding?.passwordField?.setState(it)
            }
        }

        // Each login completion hides the status message that submitCredentials showed before
        // starting the login.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.loginFinished.collect {
                applyErrorState(HideStatusMessage)
            }
        }

        lifecycle.addObservers(kotlinMetadata)
        // The login's answers (LoginUiStateCollector) and the links' destinations.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { LoginSubmitCollector(this@LoginFragment)() }
        // Each destination emitted by the view model's navigation flow is passed to this
        // fragment's NavController.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.navigation.collect { findNavController().navigate(it) } }
    }

    /**
     * Observers are removed and the binding is cleared before super.onDestroyView(). Flow
     * emissions that arrive later then find a null binding and skip their view work.
     */
    override fun onDestroyView() {
        viewLifecycleOwner.lifecycle.removeObservers(kotlinMetadata)
        binding = null
        super.onDestroyView()
    }

    /**
     * Chooses between two paths by the submit button's activated flag, which stateAdapter keeps
     * true while either field is empty. For example, an e-mail with an empty password gives true,
     * so both fields are validated and no login runs. With both fields filled, the flag is false
     * and a login starts.
     */
    fun submitCredentials() {
        binding?.apply {
            when (submitButton.isActivated) {
                true -> {
                    // Both fields are reset to ErrorState2.INSTANCE before the validations are
                    // launched. Each validation runs in its own coroutine on the view model's
                    // scope, so neither waits for the other.
                    val defaultState = app.form.ErrorState2.INSTANCE
                    emailField.setState(defaultState)
                    passwordField.setState(defaultState)
                    val signUpViewModel = viewModel
                    val email = emailField.text
                    val password = passwordField.text
                    signUpViewModel.viewModelScope.launch {
                        signUpViewModel.validateEmail(email)
                    }
                    signUpViewModel.viewModelScope.launch {
                        signUpViewModel.validatePassword(password)
                    }
                }
                false -> {
                    // The status message is shown before the login is launched, and loginFinished
                    // hides it again. Both texts are read here and captured. The login runs in
                    // viewModelScope, so it is not cancelled when the view goes away.
                    hideKeyboard()
                    val message = getString(2132018351)
                    applyErrorState(ShowStatusMessage(message))
                    val signUpViewModel = viewModel
                    val email = emailField.text
                    val password = passwordField.text
                    signUpViewModel.viewModelScope.launch {
                        signUpViewModel.login(email, password)
                    }
                }
            }
        }
    }
}
