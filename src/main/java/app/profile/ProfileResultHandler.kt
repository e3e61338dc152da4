/*
 * Routes activity results for the profile fragment by the kind fixed at construction. Kind 0 is a
 * language-change result: an OkResult with languageChanged recreates the host activity, and any
 * non-OkResult is only logged. Every other kind expects an ActivityResult and starts
 * ProfileSyncCoroutine in the fragment's lifecycle scope.
 */
package app.profile

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.clubs.ui.OkResult
import app.wifi.launchInLifecycleScope
import com.dralatia.library.view.fragments.profile.ProfileFragment
import net.openid.appauth.AuthorizationException
import net.openid.appauth.EndSessionResponse

class ProfileResultHandler(
    private val fragment: ProfileFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                if (result is OkResult) {
                    if (result.languageChanged) {
                        fragment.requireActivity().recreate()
                    }
                } else {
                    Log.d("ProfileFragment", "languageChangeRequest: cancelled")
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // A result with no data intent starts no sync. When there is one, the end-session
                // response and any authorization exception are both read from that same intent and
                // handed to the coroutine.
                activityResult.data?.let { data ->
                    // A missing request fails, and malformed JSON is rethrown as
                    // IllegalArgumentException (AppAuth's fromIntent).
                    val authorizationResponse = EndSessionResponse.fromIntent(data)
                    fragment.launchInLifecycleScope(ProfileSyncCoroutine(fragment, authorizationResponse, AuthorizationException.fromIntent(data)))
                }
            }
        }
    }
}
