/*
 * Runs Google sign-in from an activity as a lifecycle observer. onCreate builds the result
 * launcher from the lazily created client. signIn first signs the client out, suspends until that
 * task ends in any way, then launches the sign-in flow. signIn must come after onCreate, because
 * before that the launcher is null and the launch is skipped.
 */
package app.ui6

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SignInViewModel(context: Activity, private val signInFactory: (GoogleSignInClient) -> ActivityResultLauncher<Unit>) : DefaultLifecycleObserver {
    private var launcher: ActivityResultLauncher<Unit>? = null
    /**
     * The client is created on first use through GoogleSignInClientFactory with the activity;
     * onCreate and signIn each trigger it.
     */
    @Suppress("UNCHECKED_CAST")
    internal val clientProvider: Lazy<GoogleSignInClient> = lazy(GoogleSignInClientFactory(context))
    init { lazy { GoogleSignInContract(clientProvider.value) } }

    suspend fun signIn(): Unit = suspendCoroutine { continuation ->
        val task = clientProvider.value.signOut()
        // Success, failure and cancellation all resume with Unit, so a failed sign-out still lets
        // the launch after the suspension go ahead.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(Unit) }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { continuation.resume(Unit) }
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD) { continuation.resume(Unit) }
    }.also { launcher?.launch(Unit) }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = signInFactory.invoke(clientProvider.value)
    }
}
