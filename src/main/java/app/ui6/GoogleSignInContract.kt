/*
 * Adapts Google sign-in to the AndroidX activity result API. createIntent returns the client's
 * sign-in intent, and parseResult turns the returned intent into a Result of AuthData. Success
 * needs RESULT_OK and a task whose account has an email, an id and an ID token. Any other result
 * code, a failed task or a missing field yields a failure.
 */
package app.ui6

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.AuthToken
import com.dralatia.library.view.model.Email
import com.dralatia.library.view.model.UserId

class GoogleSignInContract(private val client: GoogleSignInClient) : ActivityResultContract<Unit, Result<AuthData>>() {
  /**
   * Any non-OK code, including a cancelled sign-in, becomes an IllegalArgumentException failure
   * without reading the intent.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): Result<AuthData> =
    when (resultCode) {
      Activity.RESULT_OK -> {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        try {
          // A failed task throws ApiException here, and it is returned as the failure instead of
          // propagating.
          val signedInAccount = task.getResult(ApiException::class.java)
          // authToken holds the account email and accountName holds the ID token; they are wrapped
          // as Email and AuthToken, in that order, when AuthData is built.
          val authToken = signedInAccount.email
          val accountId = signedInAccount.id
          val accountName = signedInAccount.idToken
          // The exception is created on every path but is returned only when one of the three
          // fields is null.
          val error = NullPointerException("Missing mandatory data")
          if (authToken != null && accountId != null && accountName != null) {
            Result.success(AuthData(Email(authToken), UserId(accountId), AuthToken(accountName)))
          } else {
            Result.failure(error)
          }
        } catch (e: ApiException) {
          Result.failure(e)
        }
      }
      else -> Result.failure(IllegalArgumentException("Wrong or no result"))
    }

  override fun createIntent(context: Context, input: Unit): Intent = client.signInIntent
}
