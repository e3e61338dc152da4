/*
 * Wraps the chosen stance in a SelectStance intent and sends it to the stance fragment.
 */
package app.profile2

import app.player.SelectStance
import com.dralatia.library.enums.Stance
import com.dralatia.library.view.fragments.profile.editprofile.ProfileStanceFragment

suspend fun stanceSaveCoroutine(fragment: ProfileStanceFragment, stance: Stance) {
    fragment.sendIntent(SelectStance(stance))
}
