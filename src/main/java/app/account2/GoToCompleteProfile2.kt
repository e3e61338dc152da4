/*
 * Welcome result that pairs auth data with its third-party provider; toString prints it under the
 * name GoToCompleteProfile.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

data class GoToCompleteProfile2(val authData: AuthData, val thirdParty: ThirdParty) :
    WelcomeResult {
    override fun toString() = "GoToCompleteProfile(authData=$authData, thirdParty=$thirdParty)"
}
