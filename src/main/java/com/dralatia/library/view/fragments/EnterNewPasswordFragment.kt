/*
 * Screen for entering a new password: one password field, a button that hands the typed text to a
 * PasswordSignupViewModel, and a tap on the surrounding layout that drops focus from the field.
 * onCreateView inflates the layout, checks its required child views and keeps them in a binding.
 * onViewCreated must follow it, because it reads that binding, creates the view model and attaches
 * the listeners. Two coroutines tied to the view's lifecycle then collect from the view model and
 * from PasswordViewModelCollector while the view is at least started. The back key inside the
 * field pops the navigation back stack.
 */
package com.dralatia.library.view.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.auth.PasswordSignupViewModel
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import dagger.hilt.android.AndroidEntryPoint
import extensions.addBackPressHandler
import extensions.setOnBackKeyListener
import holder.ScoreTypeItemBinding
import app.form.InputConfiguration
import app.form.StringTitledIcon
import app.dialog.EnterNewPasswordFragmentArgs
import app.dialog.PasswordViewModelCollector

@AndroidEntryPoint
class EnterNewPasswordFragment : Fragment() {

    /**
     * Null until onCreateView finds every required view; onViewCreated skips its setup block while
     * it is still null.
     */
    var binding: ScoreTypeItemBinding? = null
    /**
     * Created in onViewCreated and scoped to this fragment's own ViewModelStore, so it outlives
     * the fragment's view but not the fragment.
     */
    var viewModel: PasswordSignupViewModel? = null
    private val args by navArgs<EnterNewPasswordFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater with no parent, so the root gets no layout params
        // from a container.
        val view = layoutInflater.inflate(2131558507, null, false)

        // Look up every required view; the id of the first missing one is reported
        var id = 2131362034
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layout != null) {
            id = 2131362251
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = 2131362440
                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                    id = 2131362441
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = 2131362825
                        val passwordInput = ViewBindings.findChildViewById<PasswordInputView>(view, id)
                        if (passwordInput != null) {
                            id = 2131362964
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (button != null) {
                                // The layout's root must be a FrameLayout, or this cast throws a
                                // ClassCastException.
                                val root = view as FrameLayout
                                // The text view and both guidelines are only checked for; the
                                // binding keeps the root, the inner layout, the password input and
                                // the button.
                                binding = ScoreTypeItemBinding(root, layout, passwordInput, button, 7)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message names the last tried id as a resource
        // name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()

        // Assigned before the listeners and coroutines below, so their viewModel?. calls find it
        // set.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PasswordSignupViewModel::class]
        binding?.run {
            (layout as ConstraintLayout).setOnClickListener {
                (passwordInput as PasswordInputView).clearFocus()
            }
            val password = passwordInput as PasswordInputView
            // Gives the field a description, a text input type with hidden password variation, and
            // a single hint entry.
            password.setConfiguration(
                InputConfiguration(
                    getString(R.string.password_description),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    listOf(
                        StringTitledIcon(
                            getString(R.string.hint_password)
                        )
                    )
                )
            )
            (button as MaterialButton).also {
                // Set once here and never cleared in this screen, so the button shows as activated
                // whatever the field holds.
                it.isActivated = true
                it.setOnClickListener {
                    // Sends the field's current text as a String; an empty field sends an empty
                    // string.
                    viewModel?.setNewPassword(password.input.text.toString())
                }
            }

            // A back key press while the field has focus leaves this screen by popping the
            // navigation back stack.
            password.input.setOnBackKeyListener {
                findNavController().popBackStack()
            }
        }
        // launchWhenStarted suspends the block whenever the view lifecycle drops below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel?.collectPasswordInput() }
        // A second, independent coroutine under the same lifecycle rules, running the collector
        // built around this fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { PasswordViewModelCollector(this@EnterNewPasswordFragment).invokeSuspend() }
    }
}
