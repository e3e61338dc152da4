package com.dralatia.library.view.fragments.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account3.LoadingState
import app.account3.TryLogin
import app.account3.ValidatePasswordField
import app.form.SuccessState
import app.wifi.RequestHelpers
import forms.PasswordInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The current-password step's cases of the R8-merged listeners (ActionClickListener 29,
 * InputChangeCallback 20, DispatchingClickListener 23) and its state collector, taken in place
 * under the names ChangePasswordEnterCurrentFragment imports them by.
 */

/** A tap beside the field hides the keyboard (ActionClickListener's case for this step). */
class ChangePasswordContainerClick(private val kind: Int, private val fragment: ChangePasswordEnterCurrentFragment) :
    View.OnClickListener {
    override fun onClick(view: View) = with(RequestHelpers) { fragment.hideKeyboard() }
}

/** Typing after an error clears it: the field shows its plain state again. */
class ChangePasswordInputChange(private val kind: Int, private val fragment: ChangePasswordEnterCurrentFragment) :
    (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewBinding?.passwordInput?.setState(SuccessState.INSTANCE)
    }
}

/** The button checks the typed password against the field's rules and hides the keyboard. */
class ChangePasswordSubmitClick(
    private val fragment: ChangePasswordEnterCurrentFragment,
    private val kind: Int,
    private val views: PasswordInputBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val password = views.passwordInput.text
        fragment.lifecycleScope.launch { fragment.sendIntent(ValidatePasswordField(password)) }
        with(RequestHelpers) { fragment.hideKeyboard() }
    }
}

/**
 * Once the field has passed its checks (the view model's loading state), the password as it
 * stands then is tried with the back end.
 */
class ChangePasswordLoginCollector(
    private val views: PasswordInputBinding,
    private val fragment: ChangePasswordEnterCurrentFragment,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect { state ->
            if (state is LoadingState) fragment.sendIntent(TryLogin(views.passwordInput.text))
        }
    }
}
