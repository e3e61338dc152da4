/*
 * Sends RefreshRequest to the profile fragment, as the refresh and sync steps do.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentResumeStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(RefreshRequest)
    }
}
