package app.onboarding

import app.databinding.SignUpWithEmailBinding
import app.account2.UpdateEmailAction
import app.account2.ProfileNameUpdated
import app.account2.UpdatePasswordAction
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpFirstTextCollector(
    private val viewModel: SignUpWithEmailBinding,
    private val fragment: SignUpWithEmailFragment,
) {

    suspend operator fun invoke() {
        // Each text value emitted is handed to the fragment's action with tag 2.
        viewModel.firstTextInput.textStateFlow.collect(
            { fragment.sendIntent(UpdateEmailAction(it)) } // SignUpWithEmailSuspendAction case 2
        )
    }
}
