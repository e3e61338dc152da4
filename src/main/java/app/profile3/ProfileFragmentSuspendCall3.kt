/*
 * Private suspend extension on PlayerProfileFragment that sends RefreshAction through sendIntent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

private suspend fun PlayerProfileFragment.ProfileFragmentSuspendCall3() {
    sendIntent(RefreshAction)
}
