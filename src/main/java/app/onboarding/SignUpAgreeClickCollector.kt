/*
 * Collects clicks from the privacy checkbox and forwards each one to SignUpCheckboxClickHandler
 * with kind 0; marketing checkbox clicks use kind 1.
 */
package app.onboarding

import app.databinding.SignUpBinding
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpAgreeClickCollector(
    private val form: SignUpBinding,
    private val fragment: SignUpWithEmailFragment,
) {
    suspend fun collect() {
        form.privacy.checkbox.onClick.collect(SignUpCheckboxClickHandler(fragment, 0))
    }
}
