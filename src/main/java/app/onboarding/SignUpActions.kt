package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.SignUpWithEmailBinding
import extensions.hideKeyboard
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/*
 * The sign-up form's cases of the R8-merged callbacks that SignUpWithEmailFragment builds
 * (app.deferred.UiCallback, app.ui.callbacks.CallbackDispatcher, app.clubs.ui.DispatchingClickListener,
 * listeners.BindingClickListener), taken in place. Each keeps the constructor its caller gives
 * and runs the first commit's sender for its case.
 */

/** UiCallback's case 14: the keyboard's done action on the password hides the keyboard. */
class SignUpKeyboardAction(private val kind: Int, private val fragment: SignUpWithEmailFragment) : () -> Unit {
    override fun invoke() = fragment.hideKeyboard()
}

/** CallbackDispatcher's case 14: back pressed on the form (ThreeEvents.SUCCESS, the view model's BackPressed). */
class SignUpBackAction(private val kind: Int, private val fragment: SignUpWithEmailFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch { SignUpSuccessSender(fragment).send() }
    }
}

/** DispatchingClickListener's sign-up case: the button sends the form (SignUpSubmitAction). */
class SignUpSubmitClickListener(
    private val fragment: SignUpWithEmailFragment,
    private val form: SignUpWithEmailBinding,
    private val button: MaterialButton,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch { SignUpSubmitAction(fragment, form, button).submit() }
    }
}

/** DispatchingClickListener's case 20: the "log in" link opens the e-mail login with the e-mail typed. */
class SignUpLoginLinkListener(
    private val form: SignUpWithEmailBinding,
    private val kind: Int,
    private val fragment: SignUpWithEmailFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putBoolean("isGdo", false)
        bundle.putString("prefilledEmail", form.emailInput.text)
        fragment.findNavController().navigate(R.id.action_signUpWithEmailFragment_to_loginFragment, bundle, null)
    }
}

/** A tap on one of the form's check boxes: SignUpWithEmailSuspendAction's cases 0 (the privacy policy) and 1 (the marketing e-mails). */
typealias SignUpCheckboxClickHandler = SignUpWithEmailSuspendAction
