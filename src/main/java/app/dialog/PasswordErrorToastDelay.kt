/*
 * Shows the password-changed message through the error state, waits one second, then finishes to
 * main navigation. Nothing happens if the fragment's binding is already null.
 */
package app.dialog

import app.map.ErrorMessage
import app.wifi.applyErrorState
import app.wifi.finishToMainNavigation
import com.dralatia.library.R
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import kotlinx.coroutines.delay

class PasswordErrorToastDelay(
    private val fragment: EnterNewPasswordFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.binding?.let {
            applyErrorState(fragment, ErrorMessage(fragment.getString(R.string.your_password_has_been_changed)))
            // If the coroutine is cancelled during this wait, delay throws CancellationException
            // and the navigation below never runs.
            delay(1000L)
            finishToMainNavigation(fragment)
        }
    }
}
