/*
 * Sends the other action, not a stance selection, to the stance fragment whenever collect runs.
 */
package app.completeprofile

import app.account2.OtherAction
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment

class StanceNoneCollector constructor(
  private val fragment: CompleteProfileStanceFragment
) {
  suspend fun collect() {
    fragment.sendIntent(OtherAction.INSTANCE)
  }
}
