/*
 * Sends RefreshRequest to the profile fragment, as the resume and sync steps do.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentRefreshStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(RefreshRequest)
    }
}
