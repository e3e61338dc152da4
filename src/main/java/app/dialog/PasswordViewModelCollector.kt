/*
 * Feeds the view model's validationFlow into a NewPasswordEvents dispatcher created with 13, and
 * does nothing when either viewModel or the flow is null.
 */
package app.dialog

import app.dialog.NewPasswordEvents as ActionDispatcher
import com.dralatia.library.view.fragments.EnterNewPasswordFragment

class PasswordViewModelCollector(
    private val fragment: EnterNewPasswordFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() { fragment.viewModel?.validationFlow?.collect(ActionDispatcher(13, fragment)) }
}
