/*
 * Coroutine body that sends the launcher activity to CheckSession, imported as AuthState, and
 * ignores the scope it receives.
 */
package app.clubs.ui

import app.auth.CheckSession as AuthState
import com.dralatia.library.view.activities.LauncherActivity
import kotlinx.coroutines.CoroutineScope

class LauncherStartCoroutine(
    private val activity: LauncherActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.navigate(AuthState)
    }
}
