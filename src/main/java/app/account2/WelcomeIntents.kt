package app.account2

import app.account.UserRepository
import app.remoteconfig.FeatureFlagManager

/*
 * The welcome screen's intents (WelcomeFragment sends them) and the two sources its view model,
 * LoginViewModel3, reads: R8 merged both into catch-all holders (holder.TypedHolder,
 * app.core.ComponentHolder, which stay out), so the cases it needs stand here in place.
 */

/** The primary button: go on to complete the profile. */
object WelcomeFirstIntent : WelcomeEvent

/** The underlined "later" button: go to the main screens. */
object WelcomeSecondIntent : WelcomeEvent

/** The play-now button: go to the main screens, opened to play now. */
object WelcomeStartIntent : WelcomeEvent

/** Sent once when the screen's view is made. */
object WelcomeRetryIntent : WelcomeEvent

/** TypedHolder's case that holds the app's feature flags as its target. */
class FeatureFlagHolder(val target: FeatureFlagManager)

/**
 * ComponentHolder's kind-4 case (user repository and push settings): once signed in, the signed-in
 * user is fetched from the back end and kept. Handing the user's id to Airship, the case's next
 * step, waits for a contact API that the Airship stand-in does not offer.
 */
class WelcomeUserSync(private val userRepository: UserRepository) {
    suspend fun authenticate() {
        userRepository.loadUserSafely()
    }

    /** The same case under the name the GDO sign-in (AuthFlowCoroutine) calls it by, once its user is signed in. */
    suspend fun saveSession() = authenticate()
}
