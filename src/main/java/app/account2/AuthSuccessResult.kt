/*
 * Carries the logged-in user and their auth token as a successful GdoEffect.
 */
package app.account2

import app.account.UserModel
import com.dralatia.library.view.model.AuthToken

internal data class AuthSuccessResult(
  val user: UserModel,
  val token: AuthToken,
) : GdoEffect {
  override fun toString() = "Success(user=$user, token=$token)"
}
