/*
 * Lets the player pick a left or right stance and save it, with the retry button reused as the
 * save button. dispatchState renders each OnboardingState through highlightStance and showError.
 * onEffect returns the chosen stance through a saved bundle.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import app.databinding.ErrorStateBinding
import app.account2.OnboardingIntent
import app.account2.OnboardingState
import app.account2.IdleState as StanceMissing
import app.account2.LoadingState as StanceNotSelected
import app.account2.StanceSelected
import app.account2.StanceViewModel
import app.account2.SubmitResultsEvent
import app.completeprofile.StanceClickListener
import app.completeprofile.StanceFragmentBase
import helpers.capitalize
import utils.putSavedBundle
import app.wifi.RequestHelpers.Companion.withTheme

class CompleteProfileStanceFragment : StanceFragmentBase<ErrorStateBinding, StanceViewModel, OnboardingState,
        OnboardingIntent, SubmitResultsEvent>() {

    override fun getTargetClass(): Class<StanceViewModel> {
        return StanceViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater): ErrorStateBinding {
        return ErrorStateBinding.inflate(inflater.withTheme(R.style.OnboardingLight))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ErrorStateBinding?)?.run {
            // Primary is the LEFT choice and secondary the RIGHT one, matching the selection rules
            // in highlightStance.
            primaryButton.setOnClickListener(StanceClickListener(this@CompleteProfileStanceFragment, 0))
            secondaryButton.setOnClickListener(StanceClickListener(this@CompleteProfileStanceFragment, 1))
            // The icon is taken out of the layout, so it uses no space.
            iconView.isGone = true
            // The retry button acts as the save button here (StanceClickListener's kind 2: OtherAction).
            retryButton.run {
                isVisible = true
                // The save button starts activated; dispatchState then sets its activation by
                // whether a stance is selected.
                isActivated = true
                text = getString(R.string.save).capitalize()
                setOnClickListener(StanceClickListener(this@CompleteProfileStanceFragment, 2))
            }
        }
    }

    override suspend fun dispatchState(state: OnboardingState) {
        when (state) {
            is StanceNotSelected -> {
                // Stance.NONE equals neither LEFT nor RIGHT, so both buttons are deselected and
                // the save button is activated.
                highlightStance(Stance.NONE)
                showError(false)

                (binding as ErrorStateBinding?)?.retryButton?.isActivated = true
            }
            is StanceSelected -> {
                // Selecting a stance clears the error and deactivates the save button.
                highlightStance(state.stance)
                showError(false)

                (binding as ErrorStateBinding?)?.retryButton?.isActivated = false
            }
            is StanceMissing -> {
                // A missing stance only turns the error on; the selection and the save button keep
                // what the last state set.
                showError(true)
            }
        }
    }

    override fun onEffect(effect: SubmitResultsEvent) {
        when (effect) {
            is SubmitResultsEvent -> {
                // The stance is returned under these keys, and the reading side must use the same
                // request and bundle keys.
                putSavedBundle("stance_request_key", bundleOf("stance_bundle_key" to effect.stance))
            }
        }
    }

    /**
     * Both buttons' error flags and contentGroup's visibility follow show, so the content group is
     * visible only while the error is shown.
     */
    fun showError(show: Boolean) {
        (binding as ErrorStateBinding?)?.run {
            primaryButton.error = show
            secondaryButton.error = show
            contentGroup.isVisible = show
        }
    }

    fun highlightStance(stance: Stance) {
        (binding as ErrorStateBinding?)?.run {
            // At most one button is selected. RIGHT gives primary false and secondary true, and
            // NONE gives both false.
            primaryButton.isSelected = stance == Stance.LEFT
            secondaryButton.isSelected = stance == Stance.RIGHT
        }
    }
}
