/*
 * Shows the closing screen of the event-profile flow: an image fades in and a button gets its
 * click handler. When the view model emits ProfileCompleted, the fragment sets a result flagging
 * completion under a fixed request key on the parent fragment manager. It then pops itself off the
 * back stack.
 */
package com.dralatia.library.profile.completeProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dralatia.library.profile.completeProfile.ui.EventProfileImageShown as FadeInCallback
import com.dralatia.library.profile.completeProfile.ui.EventProfileDoneClick as ClickListener
import com.dralatia.library.R
import app.completeprofile2.StartupGateNavigation as EventProfileEffect
import app.completeprofile2.CompleteStepEvent as EventProfileIntent
import app.completeprofile2.StartupGateState as EventProfileState
import app.completeprofile2.StartupGateProcessor
import app.databinding.EventProfileCompleteBinding
import app.wifi.RequestHelpers.Companion.fadeIn
import extensions.setupToolbar
import app.mvi.UiEffect
import app.mvi.ViewState
import app.profile4.EventProfileBaseFragment
import com.dralatia.library.profile.completeProfile.ui.EventProfileUpAction as Thunk

class EventProfileCompleteFragment : EventProfileBaseFragment<EventProfileCompleteBinding, StartupGateProcessor, EventProfileState, EventProfileIntent, EventProfileEffect>() {

    /* ───────────── View binding ───────────── */
    override fun inflateBinding(inflater: LayoutInflater) = EventProfileCompleteBinding.inflate(inflater)


    /* ───────────── ViewModel ───────────── */
    override fun getTargetClass(): Class<StartupGateProcessor> =
        StartupGateProcessor::class.java

    /* ───────────── State & Effects ───────────── */
    override suspend fun dispatchState(state: EventProfileState) {
        val screenState = state as EventProfileState
    }

    override fun onEffect(effect: EventProfileEffect) {
        when (effect as EventProfileEffect) {
            /* ---------- navigation ---------- */
            EventProfileEffect.ProfileCompleted -> {
                // When arguments exist, the flag is added to that same bundle, so the caller gets
                // the original arguments plus isProfileComplete=true. With no arguments, a fresh
                // bundle holds only the flag.
                val result = arguments?.apply { putBoolean(IS_PROFILE_COMPLETE, true) } ?: Bundle().apply {
                    putBoolean(IS_PROFILE_COMPLETE, true)
                }
                // The result is set before popping, so the listener registered under this key on
                // the parent fragment manager receives it.
                parentFragmentManager.setFragmentResult(COMPLETE_PROFILE_REQUEST_KEY, result)
                // inclusive=true also removes this destination itself, and saveState=true keeps
                // the saved state of the popped entries.
                findNavController()
                    .popBackStack(R.id.eventProfileCompleteFragment, true, true)
            }
        }
    }

    /* ───────────── UI lifecycle ───────────── */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupToolbar(Thunk(this, 20))
    }

    private fun setupViews() = binding?.run {
        // Inside run, this refers to the binding, so the 500 ms fade callback receives the
        // binding. The click listener gets the fragment through the labelled this.
        image.fadeIn(500L, FadeInCallback(3, this))
        button.setOnClickListener(ClickListener(5, this@EventProfileCompleteFragment))
    }

    private companion object {
        const val COMPLETE_PROFILE_REQUEST_KEY = "completeProfileRequest"
        const val IS_PROFILE_COMPLETE          = "isProfileComplete"
    }
}
