/*
 * Private suspend extension on PlayerProfileFragment that sends CreateEventConfiguration through
 * sendIntent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

private suspend fun PlayerProfileFragment.ProfileFragmentSuspendCall4() {
    sendIntent(CreateEventConfiguration)
}
