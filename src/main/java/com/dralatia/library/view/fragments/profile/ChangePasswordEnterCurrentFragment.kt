/*
 * Asks for the user's current password as the first step of a password change, built on
 * ChangePasswordFragmentBase, which provides binding. onViewCreated configures the password field
 * and the action button, starts a state collector in lifecycleScope and attaches the input-change
 * and click listeners. render turns each EnterCurrentState into the button's activated flag and
 * the field's error or success state. Each effect carries an email and navigates to one fixed
 * destination with that email and isForgotPassword set to false.
 */
package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dralatia.library.view.fragments.profile.ChangePasswordInputChange as InputChangeCallback
import com.dralatia.library.view.fragments.profile.ChangePasswordContainerClick as ActionClickListener
import com.dralatia.library.view.fragments.profile.ChangePasswordSubmitClick as DispatchingClickListener
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import app.wifi.RequestHelpers
import app.wifi.onInputChanged
import app.wifi.toButtonLabel
import forms.PasswordInputBinding
import app.form.ErrorMessage
import app.form.ErrorState
import app.form.InputConfiguration
import app.form.SuccessState
import kotlinx.coroutines.launch
import presentation.EnterCurrentAction
import presentation.EnterCurrentEffect
import presentation.EnterCurrentState
import presentation.EnterCurrentViewModel
import presentation.IdleState
import app.account3.LoadingState
import app.account3.PasswordValidationError
import presentation.ValidationError
import presentation.WrongPasswordError
import screens.ChangePasswordFragmentBase
import com.dralatia.library.view.fragments.profile.ChangePasswordLoginCollector as ChangePasswordStateCollector

class ChangePasswordEnterCurrentFragment :
    ChangePasswordFragmentBase<PasswordInputBinding, EnterCurrentViewModel, EnterCurrentState, EnterCurrentAction, EnterCurrentEffect>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { views ->
            views.container.setOnClickListener(ActionClickListener(29, this))
            val title = getString(2132018501)
            val configuration = InputConfiguration(title)
            val passwordInput = views.passwordInput
            passwordInput.setConfiguration(configuration)
            lifecycleScope.launch(block = ChangePasswordStateCollector(views, this, null))
            RequestHelpers.onInputChanged(passwordInput, InputChangeCallback(20, this))
            // The button text is the string resource passed through toButtonLabel.
            val label = RequestHelpers.toButtonLabel(getString(2132018297))
            val button = views.actionButton
            button.text = label
            button.setOnClickListener(DispatchingClickListener(this, 23, views))
        }
    }

    /**
     * Gives the base class the view model type this screen uses.
     */
    override fun viewModelClass(): Class<EnterCurrentViewModel> {
        return EnterCurrentViewModel::class.java
    }

    override suspend fun render(state: EnterCurrentState) {
        binding?.let { views ->
            val button: View = views.actionButton
            // Every error state activates the button, loading deactivates it and IdleState changes
            // nothing; for example, a WrongPasswordError leaves the button activated and puts one
            // fixed error message on the field.
            when (state) {
                is ValidationError -> button.isActivated = true
                is WrongPasswordError -> {
                    button.isActivated = true
                    binding?.let {
                        val message = getString(2132018500)
                        it.passwordInput.setState(ErrorState(listOf(ErrorMessage(message))))
                    }
                }
                is PasswordValidationError -> {
                    button.isActivated = true
                    // Each validation error becomes one ErrorMessage, in the same order; an empty
                    // errors list gives an ErrorState with no messages.
                    views.passwordInput.setState(ErrorState(state.errors.map { ErrorMessage(it.text) }))
                }
                is LoadingState -> {
                    button.isActivated = false
                    // Clears any earlier error from the field while loading.
                    views.passwordInput.setState(SuccessState.INSTANCE)
                }
                IdleState -> Unit
            }
        }
    }

    override fun handleEffect(effect: EnterCurrentEffect) {
        // Every effect leads to the same destination; only the email passed along differs between
        // calls.
        val email = effect.email
        val navController = findNavController()
        val args = Bundle()
        args.putString("email", email)
        args.putBoolean("isForgotPassword", false)
        navController.navigate(2131361887, args, null)
    }

    override fun inflateBinding(inflater: LayoutInflater): PasswordInputBinding {
        val view = inflater.inflate(2131558498, null, false)
        // The root is cast before any child lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException before any missing-view check; the same root is passed twice,
        // once as the root and once as the container.
        val root = view as ConstraintLayout
        var missingId = 2131362517
        // The TextView is only checked for presence; missingId names the first absent child in the
        // exception thrown at the end.
        if (ViewBindings.findChildViewById<TextView>(view, 2131362517) != null) {
            missingId = 2131362769
            val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362769)
            if (button != null) {
                missingId = 2131362825
                val passwordInput = ViewBindings.findChildViewById<PasswordInputView>(view, 2131362825)
                if (passwordInput != null) {
                    return PasswordInputBinding(root, root, button, passwordInput)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
