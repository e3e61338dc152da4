package app.onboarding

import androidx.activity.result.ActivityResultLauncher
import app.account2.Authorize
import app.ui6.GoogleSignInContract
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Registers the start screen's Google sign-in on its fragment, for its SignInViewModel: a signed-in
 * account goes to the view model as a GOOGLE sign-in; a failed or cancelled one changes nothing.
 */
class StartGoogleSignIn(private val fragment: OnboardingStartFragment) : (GoogleSignInClient) -> ActivityResultLauncher<Unit> {
    override fun invoke(client: GoogleSignInClient): ActivityResultLauncher<Unit> =
        fragment.registerForActivityResult(GoogleSignInContract(client)) { result ->
            result.onSuccess { fragment.viewModel.onAction(Authorize(it, ThirdParty.GOOGLE)) }
        }
}
