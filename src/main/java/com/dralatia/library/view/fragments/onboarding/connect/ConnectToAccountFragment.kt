/*
 * Tells the user that an email is about to be connected to a Google, Apple or Facebook sign-in,
 * then moves on to code verification. The view binding is built by hand from the button_text
 * layout, and each required child is checked before use. The message bolds the email, and the
 * Continue button forwards the same auth data and third party to the code step. Back presses
 * dismiss the screen, and a confirm dialog's action finishes the whole activity. The view model's
 * state is accepted but never rendered.
 */
package com.dralatia.library.view.fragments.onboarding.connect

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import app.connect.ConnectHiltFragment as BaseHiltFragment
import app.connect.ConnectToAccountFragmentArgs
import app.connect.ActionConnectToAccountToCodeVerification
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonTextBinding
import extensions.addBackPressHandler
import app.mvi.UiEffect as EmptyProfileUiEvent
import app.mvi.Callback as EmptyProfileUiState
import dialogs.showConfirmDialog
import viewmodel.EmptyProfileInitialState
import app.account2.EmptyProfileViewModel

class ConnectToAccountFragment :
    BaseHiltFragment<ButtonTextBinding, EmptyProfileViewModel, EmptyProfileInitialState, EmptyProfileUiState, EmptyProfileUiEvent>() {
    override val viewModelClass: Class<EmptyProfileViewModel>
        get() = EmptyProfileViewModel::class.java
    private val args by navArgs<ConnectToAccountFragmentArgs>()

    override fun onCreateViewBinding(inflater: LayoutInflater): ButtonTextBinding {
        // Inflated with no parent, so the root gets no layout params from a container.
        val view = inflater.inflate(R.layout.button_text, null, false)
        // id always holds the child looked up last, so a failed lookup reports the view that was
        // missing.
        var id = R.id.actionButton
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (actionButton != null) {
            id = R.id.messageText
            val messageText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (messageText != null) {
                id = R.id.dialogText
                // dialogText must exist but is not stored in the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    return ButtonTextBinding(
                        view as ConstraintLayout,
                        actionButton,
                        messageText
                    )
                }
            }
        }
        // For example, if actionButton is found but messageText is not, id is R.id.messageText and
        // that name goes into the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null, the text and the click listener are skipped, but the back handler
        // and the dialog below are still set up.
        binding?.let { binding ->
            val email = args.authData.email.value
            val thirdParty = args.thirdParty
            // Any third party other than GOOGLE or APPLE gets the Facebook label.
            val thirdPartyName = when (thirdParty) {
                ThirdParty.GOOGLE -> R.string.text_google
                ThirdParty.APPLE -> R.string.text_apple
                else -> R.string.text_facebook
            }
            val text = getString(R.string.text_connect_email, email, getString(thirdPartyName))
            val builder = SpannableStringBuilder(text)
            val emailIndex = text.indexOf(email)
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                emailIndex,
                emailIndex + email.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.messageText.text = builder
            binding.actionButton.text = getString(R.string.title_continue)
            binding.actionButton.setOnClickListener {
                findNavController().navigate(ActionConnectToAccountToCodeVerification(args.authData, args.thirdParty))
            }
        }
        // A back press closes this screen through dismiss instead of the default back behavior.
        addBackPressHandler {
            dismiss()
        }
        // The action passed here finishes the activity, which closes the whole onboarding host and
        // not only this screen.
        showConfirmDialog("quit_create_profile", {
            requireActivity().finish()
        })
    }

    override suspend fun handleState(state: EmptyProfileInitialState) {
        // This screen has no state to render.
    }
}
