package app.onboarding

import app.databinding.SignUpWithEmailBinding
import app.account2.UpdateEmailAction
import app.account2.ProfileNameUpdated
import app.account2.UpdatePasswordAction
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpThirdTextCollector(
    private val viewModel: SignUpWithEmailBinding,
    private val fragment: SignUpWithEmailFragment,
) {

    suspend operator fun invoke() {
        // Each text value emitted is handed to the fragment's action with tag 4.
        viewModel.thirdTextInput.textStateFlow.collect(
            { fragment.sendIntent(UpdatePasswordAction(it)) } // SignUpWithEmailSuspendAction case 4
        )
    }
}
