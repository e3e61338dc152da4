package com.dralatia.library.view.fragments.onboarding

import C2.Q_2
import C2.t_2
import L2.a_2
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
import account.StartEffect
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
import app.ui5.v7_2
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import app.ui7.b3_2
import app.ui4.TypedDelegate
import extensions.applyErrorState
import extensions.finishToMainNavigation
import extensions.removeAllObservers
import extensions.removeObservers
import extensions.showErrorDialog
import app.view2.TaggedHolder
import app.map.ForgotPasswordErrorEvent
import loading.NoLoading
import net.openid.appauth.AuthorizationManagementActivity
import app.core3.TaggedPayload
import qi.m_2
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
     * The three lazies share one provider class, which is selected by index 0, 1 and 2.
     */
    val authService: Lazy<Any?> = lazy(StartFragmentProvider(this, 0))

    /**
     * Registered during construction, as AndroidX requires. Results go to StartResultCallback.
     */
    val authLauncher: t_2 =
        registerForActivityResult(Q_2(4), StartResultCallback(this, 0)) as t_2

    val dispatchers: Lazy<Any?> = lazy(StartFragmentProvider(this, 1))

    /**
     * Read as a List in both onViewCreated and N. A value of any other type throws there.
     */
    val flowList: Lazy<Any?> = lazy(StartFragmentProvider(this, 2))

    override fun getTargetClass(): Class<LoginViewModel2> = LoginViewModel2::class.java

    // Binds the inflated layout, failing on the first missing child view.
    override fun inflateBinding(inflater: LayoutInflater): StartLayoutBinding {
        // This root is cast to ScrollView when the binding is built.
        val view = inflater.inflate(2131558524, null, false)
        val recyclerView =
            b3_2.a(view, 2131362085) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362085),
                )
        // The guidelines are only verified to exist and are not kept.
        if (b3_2.a(view, 2131362436) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362436),
            )
        }
        if (b3_2.a(view, 2131362440) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362440),
            )
        }
        if (b3_2.a(view, 2131362441) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362441),
            )
        }
        if (b3_2.a(view, 2131362444) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362444),
            )
        }
        val includedView =
            b3_2.a(view, 2131362452)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362452),
                )
        // The value returned here is not kept.
        TypedDelegate.bind(includedView)
        val panelView =
            b3_2.a(view, 2131362554)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362554),
                )
        val panel = TaggedPayload.bind(panelView)
        val holderView =
            b3_2.a(view, 2131362559)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362559),
                )
        val holder = TaggedHolder.bind(holderView)
        val underlinedButton =
            b3_2.a(view, 2131362621) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362621),
                )
        val actionButton =
            b3_2.a(view, 2131362987) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362987),
                )
        return StartLayoutBinding(view as ScrollView, recyclerView, panel, holder, underlinedButton, actionButton)
    }

    override suspend fun dispatchState(state: OnboardingStartState) {
        // The mapping follows the enum ordinal. Ordinal 0 uses the first text and shows the
        // underlined button, and ordinal 1 uses the second text and hides it. Reordering the enum
        // swaps them, and a third constant throws NoWhenBranchMatchedException.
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
            // INVISIBLE keeps the button's space, so the layout does not shift between login
            // types.
            it.underlinedButton.visibility =
                if (showForgotButton) View.VISIBLE else View.INVISIBLE
        }

        // While loading, the loading message string is shown. Otherwise NoLoading clears it.
        applyErrorState(
            if (state.loading) {
                ForgotPasswordErrorEvent(
                    getString(
                        2132018351,
                    ),
                )
            } else {
                NoLoading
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
                val service = authService.value as m_2
                val tabsIntent = service.a().f()
                val request = effect.request
                val authIntent = service.c(request, tabsIntent)
                authLauncher.a(
                    AuthorizationManagementActivity.createStartForResultIntent(
                        service.a,
                        request,
                        authIntent,
                    ),
                )
            }

            LoginRequested ->
                navigateTo(
                    ActionStartToLogin(),
                )

            is GoToCompleteProfile ->
                v7_2.b(this).q(
                    ActionStartToEnterProfileName(
                        effect.thirdParty,
                        effect.authData,
                    ),
                )

            is GoToLinking ->
                v7_2.b(this).q(
                    ActionStartToNavThirdPartyLinking(
                        effect.thirdParty,
                        effect.authData,
                    ),
                )

            // The localized message is wrapped in a Throwable so it reaches the same dialog path
            // as AuthErrorResult.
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
                navigateTo(
                    a_2(R.id.action_startFragment_to_landingSignUpFragment),
                )

            is SignInCompleted ->
                finishToMainNavigation()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val startString =
                SpannableStringBuilder()
                    .apply {
                        val underlineSpan = UnderlineSpan()
                        // start is 0 here, so only the appended string is underlined.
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
            // Indexes 0, 1 and 2 select the action in the shared listener, so they must stay
            // distinct.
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

        // Runs even when binding is null. The same list is handed to removeObservers in N.
        lifecycle.removeAllObservers(
            flowList.value as List<*>,
        )
    }

    override fun N() {
        // This runs before super.N(), so the base class runs only after this list has been handed
        // over.
        lifecycle.removeObservers(
            flowList.value as List<*>,
        )
        super.N()
    }
}
