/*
 * Sends a SaveEmail intent carrying the email given at construction to the fragment. The email is
 * captured when the object is built, not when it runs.
 */
package app.profile

import app.account3.SaveEmail
import com.dralatia.library.view.fragments.profile.ChangeEmailSetNewFragment
import kotlinx.coroutines.CoroutineScope

public class ChangeEmailSetNewCoroutine(
    private val fragment: ChangeEmailSetNewFragment,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val action = SaveEmail(email)
        fragment.sendIntent(action)
    }
}
