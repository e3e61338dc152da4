/*
 * Turns the radio button id fixed at construction into a gender and sends it to the player-info
 * fragment.
 */
package app.completeprofile

import app.account2.SetGenderAction
import app.dralatia.mappers.Gender
import com.dralatia.library.R
import com.dralatia.library.view.customViews.GenderRadioGroup
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment

class GenderCollector constructor(
  private val fragment: CompleteProfileEditPlayerInfoFragment,
  private val group: GenderRadioGroup,
  private val checkedId: Int
) {
  suspend fun collect() {
    val gender = selectedGender
    fragment.sendIntent(SetGenderAction(gender))
  }

  /**
   * Checks the id against the male, female and other buttons; any other id gives Gender.NONE,
   * which is still sent.
   */
  private val selectedGender: Gender
    get() {
      when (checkedId) {
        R.id.rb_male -> return Gender.MALE
        R.id.rb_female -> return Gender.FEMALE
        R.id.rb_other -> return Gender.OTHER
      }
      return Gender.NONE
    }
}
