/*
 * Invoking it sends CountryProvider through sendIntent to the PlayerProfileFragment given at
 * construction; only code in the same module can construct it.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment
import kotlinx.coroutines.CoroutineScope

class ProfileLoadContinuation2 internal constructor(
    private val fragment: PlayerProfileFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(CountryProvider)
    }
}
