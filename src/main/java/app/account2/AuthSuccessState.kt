/*
 * Carries the logged-in user and auth token as an OnboardingEffect; AuthFlowCoroutine sends it
 * after login.
 */
package app.account2

import app.account.UserModel
import com.dralatia.library.view.model.AuthToken

internal data class AuthSuccessState(
  val user: UserModel,
  val authToken: AuthToken,
) : OnboardingEffect {
  override fun toString() = "Success(user=$user, authToken=$authToken)"
}
