/*
 * Shows a screen for accepting an updated privacy policy, in the PrivacyPolicyFragmentBase intent,
 * state and effect pattern. Taps become intents passed to viewModel.dispatch, each
 * UpdatedPrivacyPolicyState is drawn by dispatchState, and one-off effects arrive in onEffect.
 * inflateBinding builds the binding, and onViewCreated and dispatchState read it through the
 * nullable binding property, so both do nothing while it is null. A PolicyAccepted effect pops
 * this screen, and a ShowNetworkError effect opens an error dialog.
 */
package com.dralatia.library.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.dialog.PrivacyPolicyClickListener
import app.dialog.PrivacyPolicyFragmentBase
import com.google.android.material.button.MaterialButton
import databinding.FragmentUpdatedPrivacyPolicyBinding
import app.wifi.RequestHelpers
import app.auth.PrivacyPolicyStateHolder
import app.auth.ShowNetworkError
import privacy.UpdatedPrivacyPolicyEffect
import privacy.UpdatedPrivacyPolicyIntent
import app.auth.UpdatedPrivacyPolicyState
import rows.CheckboxRowBinding
import rows.title
import app.wifi.RequestHelpers.Companion.setUnderlined
import app.wifi.RequestHelpers.Companion.capitalizeFirst

class UpdatedPrivacyPolicyFragment : PrivacyPolicyFragmentBase<
    FragmentUpdatedPrivacyPolicyBinding,
    PrivacyPolicyStateHolder,
    UpdatedPrivacyPolicyState,
    UpdatedPrivacyPolicyIntent,
    UpdatedPrivacyPolicyEffect
>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            button.setUnderlined()
            // The same listener class serves this tap and the title tap; only the second argument
            // differs (0 here, 1 for the title), and that is what tells the two apart.
            button.setOnClickListener(PrivacyPolicyClickListener(this@UpdatedPrivacyPolicyFragment, 0))

            val title = checkboxHolder.title
            RequestHelpers.setRequiredLabel(title)
            title.setOnClickListener(PrivacyPolicyClickListener(this@UpdatedPrivacyPolicyFragment, 1))

            val onCheckboxClicked = {
                viewModel.dispatch(UpdatedPrivacyPolicyIntent.CheckboxClicked)
            }
            // The checkbox listener is attached in a coroutine on the view's lifecycle scope,
            // which starts once the view reaches CREATED and is cancelled with the view. The tap
            // only dispatches CheckboxClicked; the tick itself comes back through dispatchState.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                checkboxHolder.checkbox.setOnClickListener { onCheckboxClicked() }
            }

            // The label is a string resource whose first character is raised by capitalizeFirst
            // before it is shown.
            val continueText = getString(2132017433)
            continueButton.text = continueText.capitalizeFirst()
            continueButton.setOnClickListener {
                viewModel.dispatch(UpdatedPrivacyPolicyIntent.ContinueClicked)
            }
        }
    }

    override fun getTargetClass(): Class<PrivacyPolicyStateHolder> = PrivacyPolicyStateHolder::class.java

    // Redraws from each state. The box follows privacyPolicyCheckboxState.checked, and the
    // continue button is activated exactly while the box is unticked; for example, checked = false
    // gives isActivated = true.
    override suspend fun dispatchState(state: UpdatedPrivacyPolicyState) {
        binding?.apply {
            val checkboxState = state.privacyPolicyCheckboxState
            val checkbox = checkboxHolder.checkbox
            val checked = checkboxState.checked
            checkbox.setChecked(checked)
            continueButton.isActivated = !checked
            // A disabled state is shown only by tinting the box's inner dot with a colour
            // resource; this method does not block clicks on the box.
            if (!state.privacyPolicyCheckboxState.enabled) {
                checkbox.innerDot.background.setTint(
                    checkbox.context.getColor(2131100502)
                )
            }
        }
    }

    override fun onEffect(effect: UpdatedPrivacyPolicyEffect) {
        // Any effect other than the two handled here reaches the else branch and throws
        // NoWhenBranchMatchedException.
        when (effect) {
            UpdatedPrivacyPolicyEffect.PolicyAccepted -> {
                findNavController().navigateUp()
            }
            is ShowNetworkError -> {
                RequestHelpers.showErrorDialog(this, effect.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentUpdatedPrivacyPolicyBinding {
        // The layout is inflated without a parent. Each lookup below first stores its ID in
        // missingId, so the exception after the chain names the first view not found. For example,
        // if the checkbox row exists but the continue button does not, missingId still holds the
        // continue button's ID when the chain falls through.
        val view = layoutInflater.inflate(2131558543, null, false)
        var missingId = 2131362131
        val checkboxView = ViewBindings.findChildViewById<View>(view, 2131362131)
        if (checkboxView != null) {
            val checkboxHolder = CheckboxRowBinding.bind(checkboxView)
            missingId = 2131362190
            val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362190)
            if (continueButton != null) {
                missingId = 2131362199
                // The scroll view, the image, two text views and the guideline are only checked
                // for presence. The binding keeps only the root, the checkbox row, the continue
                // button and the underlined button.
                if (ViewBindings.findChildViewById<ScrollView>(view, 2131362199) != null) {
                    missingId = 2131362626
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362626) != null) {
                        missingId = 2131362856
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362856) != null) {
                            missingId = 2131362948
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362948)
                            if (button != null) {
                                missingId = 2131363127
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363127) != null) {
                                    missingId = 2131363207
                                    if (ViewBindings.findChildViewById<Guideline>(view, 2131363207) != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with ClassCastException
                                        // instead of the missing-view message.
                                        return FragmentUpdatedPrivacyPolicyBinding(
                                            view as ConstraintLayout,
                                            checkboxHolder,
                                            continueButton,
                                            button
                                        )
                                    }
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
