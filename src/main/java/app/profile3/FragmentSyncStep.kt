/*
 * Sends RefreshRequest to the profile fragment, as the refresh and resume steps do.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentSyncStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(RefreshRequest)
    }
}
