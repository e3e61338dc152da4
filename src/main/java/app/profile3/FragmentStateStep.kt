/*
 * Each invocation asks the profile fragment to handle ClubSelectionBinder as its intent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentStateStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(ClubSelectionBinder)
    }
}
