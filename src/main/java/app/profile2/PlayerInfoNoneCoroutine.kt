/*
 * Sends the single ConfirmIntent instance to the player-info fragment and does nothing else.
 */
package app.profile2

import app.player.ConfirmIntent
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment

suspend fun playerInfoNoneCoroutine(fragment: ProfileEditPlayerInfoFragment) {
    fragment.sendIntent(ConfirmIntent.instance)
}
