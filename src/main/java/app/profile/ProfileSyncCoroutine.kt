package app.profile

import app.account3.EndSessionAppAuthCompleted
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.AuthorizationException as AuthException
import net.openid.appauth.EndSessionResponse as AuthResponse

/**
 * Forwards the end-session response and its optional error to the fragment as one intent.
 */
public class ProfileSyncCoroutine(
    private val fragment: ProfileFragment,
    private val request: AuthResponse?,
    private val error: AuthException?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = EndSessionAppAuthCompleted(request, error)
        fragment.sendIntent(intent)
    }
}
