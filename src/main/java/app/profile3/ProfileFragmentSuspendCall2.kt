/*
 * Private suspend extension on PlayerProfileFragment that sends DisconnectAction through
 * sendIntent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

private suspend fun PlayerProfileFragment.ProfileFragmentSuspendCall2() {
    sendIntent(DisconnectAction)
}
