/*
 * Collects an email address for a password reset and forwards edits and send taps to an
 * OnboardingViewModel. onCreateView builds the binding by hand, checks every required child,
 * configures the email input and wires the listeners. onViewCreated then obtains the view model,
 * ties the send button's activated state to isLoading and starts ForgotPasswordViewModelObserver.
 * The listeners read the view model lazily, so they work only once onViewCreated has assigned it.
 * The binding is held for the view's lifetime and cleared in onDestroyView.
 */
package com.dralatia.library.view.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import bindings.EnterEmailBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.view.customViews.textinput.TextInputView
import dagger.hilt.android.AndroidEntryPoint
import extensions.onTextChanged
import extensions.setUpFragment
import app.form.InputConfiguration
import app.account2.OnboardingViewModel
import app.hilt.fragment.ForgotPasswordViewModelObserver

/**
 * Marks the fragment as a Hilt entry point, which lets Hilt supply its
 * defaultViewModelProviderFactory.
 */
@AndroidEntryPoint
class ForgotPasswordEnterEmailFragment : Fragment() {
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: OnboardingViewModel
    internal var binding: EnterEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.enter_email, null, false)
        // id follows the lookup that is in progress, so the exception below names the first
        // missing child.
        var id = R.id.contentLayout
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (contentLayout != null) {
            id = R.id.descriptionText
            // descriptionText and both guidelines are checked for presence only and are not kept
            // in the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = R.id.emailInput
                val emailInput = ViewBindings.findChildViewById<TextInputView>(view, id)
                if (emailInput != null) {
                    id = R.id.guideEnd
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.guideStart
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            id = R.id.sendButton
                            val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (sendButton != null) {
                                val root = view as ScrollView
                                val binding = EnterEmailBinding(root, contentLayout, emailInput, sendButton)
                                // Tapping the content background takes focus away from whichever
                                // view holds it, such as the email field.
                                contentLayout.setOnClickListener {
                                    requireActivity().currentFocus?.clearFocus()
                                }
                                val hint = getString(R.string.hint_email)
                                // Combining the text class with the email variation gives an
                                // email-style keyboard, and shouldShowIcon = false hides the
                                // input's icon.
                                emailInput.setConfiguration(InputConfiguration(hint, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, shouldShowIcon = false))
                                emailInput.input.onTextChanged {
                                    viewModel.onEmailChanged(it)
                                }
                                // The button starts activated. After that, the isLoading collector
                                // below keeps it in step.
                                sendButton.isActivated = true
                                sendButton.setOnClickListener {
                                    viewModel.onSendClicked()
                                }
                                // The binding is stored only after every child is found and wired,
                                // so a partial layout never leaves a half-set binding.
                                this.binding = binding
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using this fragment's viewModelStore scopes the view model to this fragment rather than
        // to the activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[OnboardingViewModel::class]
        setUpFragment()
        binding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.isLoading.collect {
                    // While loading is true the button is deactivated, and it becomes active again
                    // when loading ends.
                    binding.sendButton.isActivated = !it
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The observer is built with this fragment and invoked at once, running in the same
            // view-bound scope.
            ForgotPasswordViewModelObserver(this@ForgotPasswordEnterEmailFragment)()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the view hierarchy from outliving its view, because the
        // fragment can stay alive on the back stack.
        binding = null
    }
}
