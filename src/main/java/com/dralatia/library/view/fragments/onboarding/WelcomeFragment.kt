/*
 * Shows the welcome screen that follows profile creation, using the profile name and isGdo flag
 * from its navigation arguments. onViewCreated sets the header image and the title, underlines the
 * skip text, and attaches a WelcomeClickListener with indices 0 to 2 to the three buttons. It also
 * starts a retry collector and listens for the "completeProfileRequest" fragment result. Each
 * LoginViewModel3 state only toggles the subtitle. The effects either navigate to profile
 * completion or start MainNavigationActivity with or without a hint.
 */
package com.dralatia.library.view.fragments.onboarding

import account.CompleteProfileEffect
import app.account2.LoginViewModel3
import app.account2.OnboardingNavigationEffect
import account.OpenMainNavigation
import account.OpenMainNavigationSuccess
import app.account2.WelcomeEvent
import app.account2.WelcomeIdleState
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.onboarding.WelcomeResultListener as CallbackDispatcher
import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity
import databinding.WelcomeBinding
import helpers.capitalize
import helpers.setUnderlined
import kotlinx.coroutines.launch
import app.onboarding.ActionWelcomeToCompleteProfile
import app.onboarding.WelcomeHiltFragment as WelcomeBaseFragment
import app.onboarding.WelcomeClickListener
import app.onboarding.WelcomeFragmentArgs
import app.onboarding.WelcomeRetryCollector
import app.onboarding.createMainIntent

/**
 * Welcome fragment class for onboarding
 */
class WelcomeFragment : WelcomeBaseFragment<WelcomeBinding, LoginViewModel3, WelcomeIdleState, WelcomeEvent, OnboardingNavigationEffect>() {
    /**
     * The delegate reads the arguments lazily from the fragment's arguments bundle the first time
     * they are accessed.
     */
    private val navArgs by navArgs<WelcomeFragmentArgs>()

    override val targetClass: Class<LoginViewModel3> get() = LoginViewModel3::class.java
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            (it.header.icon as AppCompatImageView).setImageDrawable(
                it.root.context.getDrawable(R.drawable.welcome_header),
            )
            it.titleView.text = navArgs.profileName
            val skipText = SpannableStringBuilder().apply {
                val what = UnderlineSpan()
                // The start offset is taken before appending, so the underline covers exactly the
                // appended text; in an empty builder that range runs from 0 to the string's
                // length.
                val start = length
                append(getString(R.string.later_button_go_to_main))
                setSpan(what, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // SpannedString makes an immutable copy of the builder's text and spans.
            it.underlinedButton.text = SpannedString(skipText)
            it.primaryButton.apply {
                text = getString(R.string.sign_in_button).capitalize()
                setOnClickListener(WelcomeClickListener(this@WelcomeFragment, 0))
            }
            it.underlinedButton.setUnderlined()
            it.underlinedButton.setOnClickListener(WelcomeClickListener(this, 1))
            it.laterButton.setOnClickListener(WelcomeClickListener(this, 2))
            // This uses the fragment's lifecycleScope rather than the view's, so the coroutine is
            // tied to the fragment's lifecycle.
            lifecycleScope.launch { WelcomeRetryCollector(this@WelcomeFragment) }
        }

        val callback = CallbackDispatcher(15, this)
        // Because this fragment is passed as the lifecycle owner, results arrive only while it is
        // at least STARTED, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "completeProfileRequest",
            this,
            callback,
        )
    }

    override suspend fun dispatchState(state: WelcomeIdleState) {
        // The subtitle is visible only while the state's showSuccessMessage is true.
        binding?.subtitleView?.isVisible = state.showSuccessMessage
    }

    override fun onEffect(effect: OnboardingNavigationEffect) {
        when (effect) {
            // The isGdo value from this screen's arguments is passed on to the complete-profile
            // destination.
            CompleteProfileEffect -> navigate(
                ActionWelcomeToCompleteProfile(navArgs.isGdo),
            )

            // When the fragment has no context, nothing starts; the only difference from
            // OpenMainNavigationSuccess is shouldShowHint.
            OpenMainNavigation -> context?.let {
                startActivity(MainNavigationActivity.createMainIntent(it as ContextWrapper, shouldShowHint = false))
            }

            OpenMainNavigationSuccess -> context?.let {
                startActivity(MainNavigationActivity.createMainIntent(it as ContextWrapper, shouldShowHint = true))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return WelcomeBinding.inflate(inflater)
    }
}
