/*
 * Collects the first text input's text state flow, passing each value to a
 * SignUpWithEmailSuspendAction built for the fragment with 2.
 */
package app.onboarding

import app.databinding.SignUpWithEmailBinding
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpFirstTextCollector(
    private val viewModel: SignUpWithEmailBinding,
    private val fragment: SignUpWithEmailFragment,
) {

    suspend operator fun invoke() {
        viewModel.firstTextInput.textStateFlow.collect(
            SignUpWithEmailSuspendAction(fragment, 2)
        )
    }
}
