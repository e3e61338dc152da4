/*
 * Sends the text input's current text to the player-info fragment as a birth-year action, then
 * hides the keyboard.
 */
package app.completeprofile

import app.account2.SetBirthYear
import app.form.EmptyState
import app.wifi.RequestHelpers.Companion.hideKeyboard
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment

internal class PlayerNameCollector constructor(
  private val fragment: CompleteProfileEditPlayerInfoFragment,
  private val input: TextInputView
) {
  suspend fun collect(v: EmptyState) {
    // The text is read when collect runs, not when the collector is built.
    fragment.sendIntent(SetBirthYear(input.text))
    fragment.hideKeyboard()
  }
}
