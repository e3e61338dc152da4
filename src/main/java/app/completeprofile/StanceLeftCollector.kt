/*
 * Sends a stance-selection action for the left stance to the stance fragment whenever collect
 * runs, reading no view state.
 */
package app.completeprofile

import app.account2.SelectStanceAction
import com.dralatia.library.enums.Stance
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment

class StanceLeftCollector constructor(
  private val fragment: CompleteProfileStanceFragment
) {
  suspend fun collect() {
    fragment.sendIntent(SelectStanceAction(Stance.LEFT))
  }
}
