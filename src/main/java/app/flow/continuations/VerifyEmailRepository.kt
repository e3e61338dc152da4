/*
 * Runs the email-verification mutation, then rereads the stored user and pushes it through a
 * shared flow, so state observers see it.
 */
package app.flow.continuations

import app.account.User
import app.account.UserRepository
import app.graphql.VerifyEmailMutation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class VerifyEmailRepository constructor(
  private val storage: UserRepository,
  private val verifyEmailApi: VerifyEmailApi
) {
  /**
   * Has no replay buffer, so a user emitted while nobody collects state is dropped.
   */
  private val events = MutableSharedFlow<User>()

  // Starts with the current user, then follows every user emitted after verification
  val state = events.onStart {
    emit(storage.userFlow.first())
  }

  suspend fun verifyEmail() {
    verifyEmailApi.client.mutation(VerifyEmailMutation()).execute()
    val user = storage.userFlow.first()
    events.emit(user)
  }
}
