/*
 * Sends the single ResetIntent instance to the player-info fragment and nothing else.
 */
package app.profile2

import app.player.ResetIntent
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment

suspend fun playerInfoOtherCoroutine(fragment: ProfileEditPlayerInfoFragment) {
    fragment.sendIntent(ResetIntent.instance)
}
