/*
 * Each invocation asks the profile fragment to handle SelectClub as its intent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentSelectStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(SelectClub)
    }
}
