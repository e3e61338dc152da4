/*
 * While the binding exists, collects the password field's sharedStateFlow and hands each value to
 * a StateMachineCollector wrapped in a StateCollectorWrapper, both given the same value 15. The
 * call stays suspended for as long as collection runs, and passwordInput must be a
 * PasswordInputView for the cast to succeed.
 */
package app.dialog

import app.assignment.StateMachineCollector
import app.coach.StateCollectorWrapper
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.fragments.EnterNewPasswordFragment

class PasswordInputCollector(
    private val fragment: EnterNewPasswordFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.binding?.let { binding ->
            (binding.passwordInput as PasswordInputView).sharedStateFlow.collect(
                StateCollectorWrapper(
                    StateMachineCollector(fragment, 15, binding),
                    15
                )
            )
        }
    }
}
