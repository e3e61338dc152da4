/*
 * When invoked, sends the fragment a ValidatePasswordField intent built from the email fixed at
 * construction, whatever result is passed in.
 */
package app.profile

import app.account3.ValidatePasswordField
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment

class ChangePasswordSubmitter(
    private val fragment: ChangePasswordEnterCurrentFragment,
    private val email: String
) {
    suspend operator fun invoke(result: Any) {
        fragment.sendIntent(ValidatePasswordField(email))
    }
}
