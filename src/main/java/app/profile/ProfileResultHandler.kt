package app.profile

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.clubs.ui.OkResult
import app.ui5.JsonUtils
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.profile.ProfileFragment
import org.json.JSONException
import org.json.JSONObject
import qi.f_2
import qi.t_2
import qi.u_2

/**
 * One callback serves two launchers, chosen by kind: 0 handles the language-change result, any
 * other value an end-session ActivityResult.
 */
class ProfileResultHandler(
    private val fragment: ProfileFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                if (result is OkResult) {
                    if (result.languageChanged) {
                        // Recreating reloads the activity so the new language applies; nothing
                        // happens when the language is unchanged.
                        fragment.requireActivity().recreate()
                    }
                } else {
                    Log.d("ProfileFragment", "languageChangeRequest: cancelled")
                }
            }
            else -> {
                // Any non-zero kind assumes an ActivityResult; another type throws
                // ClassCastException.
                val activityResult = result as ActivityResult
                // With no result intent, nothing is launched.
                activityResult.data?.let { data ->
                    val authorizationResponse = if (!data.hasExtra("net.openid.appauth.EndSessionResponse")) {
                        null
                    } else {
                        // A missing request fails through require, and malformed JSON is rethrown
                        // as IllegalArgumentException.
                        try {
                            val jsonString = data.getStringExtra("net.openid.appauth.EndSessionResponse")
                            val json = JSONObject(jsonString)
                            require(json.has("request")) { "authorization request not provided and not found in JSON" }
                            val request = t_2.c(json.getJSONObject("request"))
                            u_2(request, JsonUtils.readString("state", json))
                        } catch (e: JSONException) {
                            throw IllegalArgumentException("Intent contains malformed auth response", e)
                        }
                    }
                    RequestHelpers.launchInLifecycleScope(fragment, ProfileSyncCoroutine(fragment, authorizationResponse, f_2.e(data)))
                }
            }
        }
    }
}
