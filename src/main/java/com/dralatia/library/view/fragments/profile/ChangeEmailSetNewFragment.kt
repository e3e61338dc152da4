/*
 * Lets the user type a new email address and submit it, showing states from
 * ChangeEmailSetNewViewModel through the generic ChangeEmailFragmentBase, which provides binding
 * and viewModel. onViewCreated configures the field and pre-fills the current email. A menu item
 * reads the typed text and launches ChangeEmailSetNewCoroutine with it. dispatchState maps each
 * state to an error-state update, a field state or navigation, and every effect opens an error
 * dialog. inflateBinding and getTargetClass override the base class's hooks for building the view
 * and naming the view model class.
 */
package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dralatia.library.view.customViews.textinput.TextInputView
import app.wifi.RequestHelpers
import app.databinding.TextInputBinding
import app.form.InputConfiguration
import kotlinx.coroutines.launch
import app.wifi.RequestHelpers.Companion.hideKeyboard
import presentation.ChangeEmailSetNewAction
import presentation.ChangeEmailSetNewEffect
import presentation.ChangeEmailSetNewState
import presentation.ChangeEmailSetNewViewModel
import presentation.EmailInput
import presentation.EmailSaved
import presentation.EmailSaving
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.profile.ChangeEmailFragmentBase
import app.profile.ChangeEmailSetNewCoroutine
import app.profile.ChangeEmailStateCollector

class ChangeEmailSetNewFragment :
    ChangeEmailFragmentBase<TextInputBinding, ChangeEmailSetNewViewModel, ChangeEmailSetNewState, ChangeEmailSetNewAction, ChangeEmailSetNewEffect>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131689476, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only this menu item is handled; returning false for any other lets default menu handling
        // continue.
        return if (item.itemId == 2131362917) {
            // The keyboard is hidden first; the item is reported as handled even when binding is
            // null and nothing is launched.
            hideKeyboard()
            binding?.let {
                val text = it.inputView.text
                // The coroutine receives the text as it was when the item was tapped.
                lifecycleScope.launch(block = ChangeEmailSetNewCoroutine(this, text))
            }
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)

        binding?.let { inputBinding ->
            val title = getString(2132017778)
            // Combining the text class with the email-address variation asks the keyboard for an
            // email layout.
            val configuration = InputConfiguration(title, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            val input = inputBinding.inputView
            input.setConfiguration(configuration)

            val email = viewModel.repository.account.email()
            // A null email leaves the field at whatever text it already had.
            if (email != null) {
                input.text = email
            }

            RequestHelpers.launchScoped(
                this,
                Lifecycle.State.RESUMED,
                ChangeEmailStateCollector(inputBinding, this)::invoke
            )
        }
    }

    override fun getTargetClass(): Class<ChangeEmailSetNewViewModel> {
        return ChangeEmailSetNewViewModel::class.java
    }

    override suspend fun dispatchState(state: ChangeEmailSetNewState) {
        // EmailSaving applies an error state built with an empty message, and EmailSaved leaves
        // this screen through navigateUp.
        when (state) {
            is EmailInput -> {
                // While the user is typing, the error state is reset with DefaultOption, and the
                // field takes the email's validation state; a null fieldState leaves the field
                // unchanged.
                RequestHelpers.applyErrorState(this, DefaultOption.INSTANCE)
                binding?.let {
                    val fieldState = state.email.state.fieldState()
                    if (fieldState != null) {
                        it.inputView.setState(fieldState)
                    }
                }
            }
            is EmailSaving -> RequestHelpers.applyErrorState(this, ForgotPasswordErrorEvent(""))
            is EmailSaved -> findNavController().navigateUp()
        }
    }

    override fun onEffect(effect: ChangeEmailSetNewEffect) {
        // Each effect is shown as an error dialog built from its error.
        RequestHelpers.showErrorDialog(this, effect.error)
    }

    override fun inflateBinding(inflater: LayoutInflater): TextInputBinding {
        // Inflated with no parent. The root must be a FrameLayout or the cast below throws, and a
        // missing input view throws with its resource name.
        val view = inflater.inflate(2131558496, null, false)
        val input = ViewBindings.findChildViewById<TextInputView>(view, 2131362303)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362303)
            )
        return TextInputBinding(view as FrameLayout, input)
    }
}
