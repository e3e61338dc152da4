/*
 * Sends the welcome action to the player-info fragment each time collect runs, reading nothing
 * from any view.
 */
package app.completeprofile

import app.account2.DefaultWelcomeAction
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment

class CompleteProfileCollector constructor(
  private val fragment: CompleteProfileEditPlayerInfoFragment
) {
  suspend fun collect() {
    fragment.sendIntent(DefaultWelcomeAction.INSTANCE)
  }
}
