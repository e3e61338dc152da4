/*
 * Each invocation asks the profile fragment to handle EmptyIntent, with no other work.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentEmptyStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(EmptyIntent)
    }
}
