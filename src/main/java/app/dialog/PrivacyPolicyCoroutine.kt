/*
 * Sends the ContinueClicked intent, imported here as AcceptPrivacyPolicy, to the privacy-policy
 * fragment; the operator invoke allows calling instance().
 */
package app.dialog

import privacy.UpdatedPrivacyPolicyIntent.ContinueClicked as AcceptPrivacyPolicy
import com.dralatia.library.view.fragments.UpdatedPrivacyPolicyFragment

class PrivacyPolicyCoroutine(
    private val fragment: UpdatedPrivacyPolicyFragment,
) {
    suspend operator fun invoke() {
        fragment.sendIntent(AcceptPrivacyPolicy)
    }
}
