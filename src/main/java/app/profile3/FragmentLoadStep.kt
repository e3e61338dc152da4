/*
 * Each invocation asks the profile fragment to handle CountryProvider as its intent.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment

class FragmentLoadStep(private val fragment: PlayerProfileFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(CountryProvider)
    }
}
