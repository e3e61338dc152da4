/*
 * Asks the handicap-entry fragment to show its handicap view by sending a ShowHandicapIntent with
 * true.
 */
package app.profile2

import app.handicap2.ShowHandicapIntent
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEnterHandicapFragment

suspend fun enterHandicapCoroutine(fragment: ProfileEnterHandicapFragment) {
    fragment.sendIntent(ShowHandicapIntent(true))
}
