/*
 * Drives the first onboarding screen. It binds a scrolling layout with a list, a footer panel, a
 * button bar and two buttons, then maps view-model state and effects to UI and navigation.
 * dispatchState sets the action button's text and the underlined button's visibility from the
 * login type's ordinal, and it switches the error state on the loading flag. Effects either finish
 * onboarding, show an error dialog, navigate, or start a browser authorization through the lazily
 * created AuthorizationService and authLauncher. StartFragmentProvider supplies three lazies by
 * index, and flowList holds observers added in onViewCreated and removed in onDestroyView.
 */
package com.dralatia.library.view.fragments.onboarding

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import android.content.Intent
import app.account2.AuthErrorResult
import account.AuthFinished
import account.AuthUnknownError
import app.account2.GoToAppAuth
import app.account2.GoToCompleteProfile
import app.account2.GoToLinking
import account.LoginRequested
import app.account2.LoginViewModel2
import account.NavigateToSignup
import app.account2.OnboardingStartState
import app.account2.RetryIntent
import account.SignInCompleted
import app.account2.GdoEffect as StartEffect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import bindings.StartLayoutBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import androidx.viewbinding.ViewBindings
import extensions.applyErrorState
import extensions.finishToMainNavigation
import extensions.addObservers
import extensions.removeObservers
import extensions.showErrorDialog
import bindings.ButtonBarBinding
import app.map.ForgotPasswordErrorEvent
import app.map.DefaultOption
import net.openid.appauth.AuthorizationManagementActivity
import bindings.FooterIconBinding
import net.openid.appauth.AuthorizationService
import app.onboarding.ActionStartToEnterProfileName
import app.onboarding.ActionStartToLogin
import app.onboarding.ActionStartToNavThirdPartyLinking
import app.onboarding.OnboardingStartBaseFragment
import app.onboarding.OnboardingStartClickListener
import app.onboarding.StartFragmentProvider
import screens.StartResultCallback
import views.RecyclerViewSetup

@Suppress("MaxLineLength")
/** Screen that presents the first account onboarding entry point. */
class OnboardingStartFragment : OnboardingStartBaseFragment<StartLayoutBinding, LoginViewModel2,
    OnboardingStartState, RetryIntent, StartEffect>() {

    /**
     * StartFragmentProvider supplies this lazily with index 0. Every read casts the value to
     * AuthorizationService, so the provider must yield that type.
     */
    val authService: Lazy<Any?> = lazy(StartFragmentProvider(this, 0))

    /**
     * Registered during construction, as the Activity Result API requires, with results going to
     * StartResultCallback.
     */
    val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StartResultCallback(this, 0))

    @JvmField
    val dispatchers: Lazy<Any?> = lazy(StartFragmentProvider(this, 1))

    /**
     * Read as List<*> when lifecycle observers are added and removed; because the lazy caches its
     * value, both reads get the same list.
     */
    val flowList: Lazy<Any?> = lazy(StartFragmentProvider(this, 2))

    override fun getTargetClass(): Class<LoginViewModel2> = LoginViewModel2::class.java

    // Binds the inflated layout, failing on the first missing child view.
    override fun inflateBinding(inflater: LayoutInflater): StartLayoutBinding {
        // The layout is inflated with no parent and not attached, and its root is cast to
        // ScrollView when the binding is returned.
        val view = inflater.inflate(2131558524, null, false)
        val recyclerView =
            ViewBindings.findChildViewById<View>(view, 2131362085) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362085),
                )
        // The four guidelines are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, 2131362436) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362436),
            )
        }
        if (ViewBindings.findChildViewById<View>(view, 2131362440) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362440),
            )
        }
        if (ViewBindings.findChildViewById<View>(view, 2131362441) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362441),
            )
        }
        if (ViewBindings.findChildViewById<View>(view, 2131362444) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362444),
            )
        }
        val includedView =
            ViewBindings.findChildViewById<View>(view, 2131362452)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362452),
                )
        val panelView =
            ViewBindings.findChildViewById<View>(view, 2131362554)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362554),
                )
        // The footer panel and the button bar are bound through their own bind methods from the
        // looked-up root views.
        val panel = FooterIconBinding.bind(panelView)
        val holderView =
            ViewBindings.findChildViewById<View>(view, 2131362559)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362559),
                )
        val holder = ButtonBarBinding.bind(holderView)
        val underlinedButton =
            ViewBindings.findChildViewById<View>(view, 2131362621) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362621),
                )
        val actionButton =
            ViewBindings.findChildViewById<View>(view, 2131362987) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362987),
                )
        // The underlined and action buttons kept here are the ones that dispatchState and
        // onViewCreated configure.
        return StartLayoutBinding(view as ScrollView, recyclerView, panel, holder, underlinedButton, actionButton)
    }

    override suspend fun dispatchState(state: OnboardingStartState) {
        // The mapping goes by ordinal: 0 gives one action text with the underlined button visible,
        // and 1 gives another text with it hidden. Any further ordinal throws
        // NoWhenBranchMatchedException. For example, ordinal 1 sets text 2132017449 and makes the
        // underlined button INVISIBLE.
        val (textRes, showForgotButton) =
            when (state.loginType.ordinal) {
                0 ->
                    2132018364 to
                        true

                1 ->
                    2132017449 to
                        false

                else -> throw NoWhenBranchMatchedException()
            }

        binding?.let {
            it.actionButton.setText(textRes)
            // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the surrounding
            // views do not shift when it hides.
            it.underlinedButton.visibility =
                if (showForgotButton) View.VISIBLE else View.INVISIBLE
        }

        // This runs even when binding is null. While loading, the error state gets a
        // ForgotPasswordErrorEvent built from a string resource; otherwise it gets DefaultOption.
        applyErrorState(
            if (state.loading) {
                ForgotPasswordErrorEvent(
                    getString(
                        2132018351,
                    ),
                )
            } else {
                DefaultOption.INSTANCE
            },
        )
    }

    override fun onEffect(effect: StartEffect) {
        when (effect) {
            is AuthErrorResult ->
                showErrorDialog(effect.error)

            is AuthFinished ->
                finishToMainNavigation()

            is GoToAppAuth -> {
                // The first read creates the service through the lazy. The authorization intent
                // combines a Custom Tabs intent with the effect's request, and its result reaches
                // StartResultCallback, not this method.
                val service = authService.value as AuthorizationService
                val tabsIntent = service.createCustomTabsIntentBuilder().build()
                val request = effect.request
                val authIntent = service.getAuthorizationRequestIntent(request, tabsIntent)
                authLauncher.launch(
                        authIntent,
                )
            }

            // This branch uses navigateIfCurrent from the base class, as NavigateToSignup does,
            // while the profile and linking branches call navigate directly.
            LoginRequested ->
                ActionStartToLogin().navigateIfCurrent()

            is GoToCompleteProfile ->
                findNavController().navigate(
                    ActionStartToEnterProfileName(
                        effect.thirdParty,
                        effect.authData,
                    ),
                )

            is GoToLinking ->
                findNavController().navigate(
                    ActionStartToNavThirdPartyLinking(
                        effect.thirdParty,
                        effect.authData,
                    ),
                )

            // The message string is wrapped in a Throwable so that the same showErrorDialog used
            // for AuthErrorResult can display it.
            AuthUnknownError -> {
                showErrorDialog(
                    Throwable(
                        getString(
                            2132018333,
                        ),
                    ),
                )
            }

            NavigateToSignup ->
                ActionOnlyNavDirections(R.id.action_startFragment_to_landingSignUpFragment).navigateIfCurrent()

            is SignInCompleted ->
                finishToMainNavigation()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // All view setup is skipped when binding is null.
        binding?.let { binding ->
            val startString =
                SpannableStringBuilder()
                    .apply {
                        val underlineSpan = UnderlineSpan()
                        // start is 0 on a new builder, so the underline spans the whole appended
                        // string; for example, an 8-character label gets the span from 0 to 8.
                        val start = length
                        append(getString(2132018074))
                        setSpan(
                            underlineSpan,
                            start,
                            length,
                            Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }.let {
                        SpannedString(it)
                    }

            binding.underlinedButton.text = startString
            // Listener indices 0, 1 and 2 go to the action button, the button bar's secondary view
            // and the underlined button, one per control.
            binding.actionButton.setOnClickListener(
                OnboardingStartClickListener(this, 0),
            )

            binding.holder.secondary.setOnClickListener(
                OnboardingStartClickListener(this, 1),
            )

            binding.underlinedButton.setOnClickListener(
                OnboardingStartClickListener(this, 2),
            )

            RecyclerViewSetup.configure(binding.recyclerView)
            binding.panel.secondary.setImageDrawable(
                binding.root.context.getDrawable(2131231559),
            )
        }

        // This call is outside the binding block, so the observers are added even when binding is
        // null.
        lifecycle.addObservers(
            flowList.value as List<*>,
        )
    }

    override fun onDestroyView() {
        // Undoes the addObservers call from onViewCreated with the same cached list, so the
        // observers leave the fragment's lifecycle while the fragment has no view.
        lifecycle.removeObservers(
            flowList.value as List<*>,
        )
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The authorization service is only created on demand, so it is disposed only if it exists.
        if (authService.isInitialized()) {
            (authService.value as AuthorizationService).dispose()
        }
        // super.onDestroy runs only after the service, if it was created, has been disposed.
        super.onDestroy()
    }
}
