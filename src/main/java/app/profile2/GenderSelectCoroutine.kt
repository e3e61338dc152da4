/*
 * Maps the checked radio button id of the gender group to a Gender and sends it to the player-info
 * fragment as a SetGenderIntent; any id other than the three matched ones yields Gender.NONE.
 */
package app.profile2

import app.player.SetGenderIntent
import app.dralatia.mappers.Gender
import com.dralatia.library.view.customViews.GenderRadioGroup
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment

suspend fun genderSelectCoroutine(fragment: ProfileEditPlayerInfoFragment, genderGroup: GenderRadioGroup, checkedId: Int) {
    val defaultValue = GenderRadioGroup.DEFAULT_VALUE
    val gender: Gender
    if (checkedId == 2131362405) {
        gender = Gender.MALE
    } else if (checkedId == 2131362404) {
        gender = Gender.FEMALE
    } else if (checkedId == 2131362406) {
        gender = Gender.OTHER
    } else {
        gender = Gender.NONE
    }
    fragment.sendIntent(SetGenderIntent(gender))
}
