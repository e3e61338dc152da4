/*
 * Wraps the AppAuth end-session response and error into EndSessionAppAuthCompleted and sends it to
 * the profile fragment. Either value may be null, and both are passed through unchanged, so the
 * receiver decides what they mean.
 */
package app.profile

import app.account3.EndSessionAppAuthCompleted
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.AuthorizationException
import net.openid.appauth.EndSessionResponse

public class ProfileSyncCoroutine(
    private val fragment: ProfileFragment,
    private val response: EndSessionResponse?,
    private val error: AuthorizationException?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = EndSessionAppAuthCompleted(response, error)
        fragment.sendIntent(intent)
    }
}
