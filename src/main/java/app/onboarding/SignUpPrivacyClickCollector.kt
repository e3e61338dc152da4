/*
 * Collects clicks from the marketing checkbox and forwards each one to SignUpCheckboxClickHandler
 * with kind 1; privacy checkbox clicks use kind 0.
 */
package app.onboarding

import app.databinding.SignUpBinding
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpPrivacyClickCollector(
    private val form: SignUpBinding,
    private val fragment: SignUpWithEmailFragment,
) {
    suspend fun collect() {
        form.marketing.checkbox.onClick.collect(SignUpCheckboxClickHandler(fragment, 1))
    }
}
