package onboarding

import android.view.View
import app.databinding.SignUpWithEmailBinding
import app.form.FormField
import app.onboarding.SignUpAgreeClickCollector
import app.onboarding.SignUpPrivacyClickCollector
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/*
 * The sign-up screen's coroutines, under the names it launches them by (no file declared them);
 * the third argument is the decompiled continuation slot, always null.
 */

/**
 * Leaving [field] (its input loses focus) runs [onLeft], the screen's check of that field, while
 * the coroutine runs; the field's own focus handling (its hint) keeps working.
 */
fun InputFieldCollector(field: FormField, onLeft: () -> Unit, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    val own = field.input.onFocusChangeListener
    field.input.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        own?.onFocusChange(view, hasFocus)
        if (!hasFocus) onLeft()
    }
    try {
        awaitCancellation()
    } finally {
        field.input.onFocusChangeListener = own
    }
}

/** The view model's form state reaches the screen (dispatchState). */
fun SignUpStateCollector(form: SignUpWithEmailBinding, fragment: SignUpWithEmailFragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.state.collect { fragment.dispatchState(it) }
}

/** Taps on the form's check boxes (privacy policy, marketing e-mails) reach the view model. */
fun SignUpFormCollector(form: SignUpWithEmailBinding, fragment: SignUpWithEmailFragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    launch { SignUpAgreeClickCollector(form, fragment).collect() }
    launch { SignUpPrivacyClickCollector(form, fragment).collect() }
}
