/*
 * Sends the RefreshAction object to the profile fragment when launched and captures nothing but
 * the fragment.
 */
package app.profile

import app.account3.RefreshAction
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

public class ProfileLoadCoroutine(
    private val fragment: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(RefreshAction)
    }
}
