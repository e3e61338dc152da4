/*
 * On every emission of the input's text state flow, sends the fragment a ValidateEmail intent
 * built from the input's current text, not the emitted value.
 */
package app.profile

import app.account3.ValidateEmail
import app.databinding.TextInputBinding
import com.dralatia.library.view.fragments.profile.ChangeEmailSetNewFragment

class ChangeEmailStateCollector(
  private val viewModel: TextInputBinding,
  private val fragment: ChangeEmailSetNewFragment,
) {
  suspend fun invoke(result: Any?) {
    viewModel.inputView.textStateFlow.collect { fragment.sendIntent(ValidateEmail(viewModel.inputView.text)) }
  }
}
