package app.ui6

import I6.E_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.dralatia.library.view.model.AuthData

class GoogleSignInContract(private val client: C6.a_2) : c7.g7<Unit, Result<AuthData>>() {
  override fun d(resultCode: Int, intent: Intent?): Result<AuthData> =
    when (resultCode) {
      Activity.RESULT_OK -> {
        // A missing intent is treated as a failed result with the default status.
        val signInResult = if (intent == null) {
          C6.c_2(null, Status.g)
        } else {
          val status = intent.getParcelableExtra<Status>("googleSignInStatus")
          val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
          // With no account, the status from the extras is used, or the default. With an account,
          // Status.e is used no matter what the extras hold.
          if (account == null) C6.c_2(null, status ?: Status.g) else C6.c_2(account, Status.e)
        }
        val status = signInResult.a
        val account = signInResult.b
        val task = if (status.e() && account != null) t7.k_2.e(account) else t7.k_2.d(E_2.n(status))
        try {
          // A failed task throws G6.d_2 here, and it is returned as the failure instead of
          // propagating.
          val signedInAccount = task.g(G6.d_2::class.java) as GoogleSignInAccount
          val authToken = signedInAccount.d
          val accountId = signedInAccount.b
          val accountName = signedInAccount.c
          // Token, id and name are all required, and any null among them gives a failure with this
          // exception.
          val error = NullPointerException("Missing mandatory data")
          if (authToken != null && accountId != null && accountName != null) {
            Result.success(AuthData(authToken, accountId, accountName, null))
          } else {
            Result.failure(error)
          }
        } catch (e: G6.d_2) {
          Result.failure(e)
        }
      }
      else -> Result.failure(IllegalArgumentException("Wrong or no result"))
    }

  override fun a(context: Context, ringtoneType: Unit): Intent {
    val implementation = client.e()
    // An implementation value of 0 is rejected before the branch.
    if (implementation == 0) throw NullPointerException()
    val options = client.d as GoogleSignInOptions
    // The branch tests implementation minus one: 3 gives the fallback intent, 4 the plain intent,
    // and every other value the no-implementation intent.
    return when (implementation - 1) {
      2 -> {
        D6.h_2.a.h("getFallbackSignInIntent()")
        D6.h_2.a(client.a, options).apply { action = "com.google.android.gms.auth.APPAUTH_SIGN_IN" }
      }
      3 -> D6.h_2.a(client.a, options)
      else -> {
        D6.h_2.a.h("getNoImplementationSignInIntent()")
        D6.h_2.a(client.a, options).apply { action = "com.google.android.gms.auth.NO_IMPL" }
      }
    }
  }
}
