package callbacks

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.onboarding.GdoActionCollector
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Result of the AppAuth (Keycloak) sign-in that OnboardingGdoFragment launches: the R8-merged
 * app.callbacks.CallbackAdapter's case 27 (which stays out), taken in place. The response and the
 * error the browser flow returned go to the view model (GdoActionCollector).
 */
class PartnerResultCallback(private val kind: Int, private val fragment: OnboardingGdoFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        val response = AuthorizationResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)
        if (response != null || exception != null) {
            Log.d("AppAuth", "Response: $response, Exception: $exception")
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch { GdoActionCollector(fragment, response, exception) }
    }
}
