/*
 * Private suspend extension on PlayerProfileFragment that sends ConnectAction through sendIntent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

private suspend fun PlayerProfileFragment.ProfileFragmentSuspendCall1() {
    sendIntent(ConnectAction)
}
