package app.ui6

import android.app.Activity
import com.dralatia.library.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The Google sign-in client of SignInViewModel: the default sign-in with the e-mail, an ID token
 * and a server auth code for the app's web client id.
 */
class GoogleSignInClientFactory(private val activity: Activity) : () -> GoogleSignInClient {
    override fun invoke(): GoogleSignInClient {
        val serverClientId = activity.getString(R.string.default_web_client_id)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(serverClientId)
            .requestServerAuthCode(serverClientId)
            .build()
        return GoogleSignIn.getClient(activity, options)
    }
}
