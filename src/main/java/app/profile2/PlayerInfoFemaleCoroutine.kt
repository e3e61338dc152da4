/*
 * Sends the single SetFemaleIntent instance to the player-info fragment and does nothing else.
 */
package app.profile2

import app.player.SetFemaleIntent
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment

suspend fun playerInfoFemaleCoroutine(fragment: ProfileEditPlayerInfoFragment) {
    fragment.sendIntent(SetFemaleIntent.instance)
}
