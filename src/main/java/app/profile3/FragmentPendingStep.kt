/*
 * Each invocation asks the profile fragment to handle ClubItemBinder as its intent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentPendingStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(ClubItemBinder)
    }
}
