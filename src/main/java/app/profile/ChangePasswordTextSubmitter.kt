/*
 * When invoked, reads the password state's text at that moment and sends it to the fragment
 * wrapped in a TryLogin intent.
 */
package app.profile

import app.account3.TryLogin
import app.databinding.ChangePasswordBinding
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment

class ChangePasswordTextSubmitter(
  private val viewModel: ChangePasswordBinding,
  private val fragment: ChangePasswordEnterCurrentFragment,
) {
  suspend operator fun invoke(result: Any) {
    fragment.sendIntent(TryLogin(viewModel.passwordState.getText()))
  }
}
