/*
 * Passes the password state's shared state flow to r_2.i together with a lambda that forwards each
 * value it receives to the fragment's applyState.
 */
package app.profile

import app.databinding.ChangePasswordBinding
import app.flow.r_2
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment

class ChangePasswordStateCollector(
  private val viewModel: ChangePasswordBinding,
  private val fragment: ChangePasswordEnterCurrentFragment,
) {
  suspend operator fun invoke(result: Any) {
    val sharedStateFlow = viewModel.passwordState.sharedStateFlow
    r_2.i(sharedStateFlow) { value -> fragment.applyState(value) }
  }
}
