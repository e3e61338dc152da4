/*
 * Each invocation asks the profile fragment to handle DefaultIntent, with no other work.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentDefaultStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(DefaultIntent)
    }
}
