/*
 * Sends ThreeEvents.SUCCESS to the sign-up fragment as an intent when called.
 */
package app.onboarding

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import app.account2.ThreeEvents

class SignUpSuccessSender(
    private val fragment: SignUpWithEmailFragment,
) {
    suspend fun send() {
        fragment.sendIntent(
            ThreeEvents.SUCCESS
        )
    }
}
