package screens

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account2.AppAuthCompletedResult
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Result of the AppAuth (Keycloak) sign-in that OnboardingStartFragment launches (kind 0, its only
 * use): the response or the error the browser flow returned goes to the view model.
 */
class StartResultCallback(private val fragment: OnboardingStartFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        fragment.viewModel.onAction(
            AppAuthCompletedResult(AuthorizationResponse.fromIntent(intent), AuthorizationException.fromIntent(intent)),
        )
    }
}
