/*
 * Each invocation asks the profile fragment to handle UpdateIntent, with no other work.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentUpdateStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(UpdateIntent)
    }
}
