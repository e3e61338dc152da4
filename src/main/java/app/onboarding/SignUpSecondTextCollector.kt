package app.onboarding

import app.databinding.SignUpWithEmailBinding
import app.account2.UpdateEmailAction
import app.account2.ProfileNameUpdated
import app.account2.UpdatePasswordAction
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpSecondTextCollector(
    private val viewModel: SignUpWithEmailBinding,
    private val fragment: SignUpWithEmailFragment,
) {

    suspend operator fun invoke() {
        // Each text value emitted is handed to the fragment's action with tag 3.
        viewModel.secondTextInput.textStateFlow.collect(
            { fragment.sendIntent(ProfileNameUpdated(it)) } // SignUpWithEmailSuspendAction case 3
        )
    }
}
