/*
 * Sends the input view's current text, unchanged, as a SetBirthYear intent to the player-info
 * fragment, then hides the keyboard once the intent has been sent.
 */
package app.profile2

import app.player.SetBirthYear
import app.wifi.RequestHelpers.Companion.hideKeyboard
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment

internal suspend fun playerNameCoroutine(fragment: ProfileEditPlayerInfoFragment, inputView: TextInputView) {
    fragment.sendIntent(SetBirthYear(inputView.text))
    fragment.hideKeyboard()
}
