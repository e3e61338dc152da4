/*
 * Logs in with a GDO token through the view model's login use case and sends that view model one
 * resulting state.
 */
package app.account2

import app.analytics.ActionEvent
import app.error.UserNotAssociatedException
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthToken
import kotlinx.coroutines.CoroutineScope

internal class AuthFlowCoroutine(private val repository: LoginViewModel, private val token: String) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // Success saves the session and tracks a GDO event; a UserNotAssociatedException leads to
    // profile completion with this token; other failures become ErrorState.
    val state = repository.loginUseCase.loginWithGdo(token)
      .fold(
        onSuccess = { user ->
          repository.dataStore.saveSession()
          repository.analyticsTracker.track(ActionEvent(ThirdParty.GDO))
          AuthSuccessState(user, AuthToken(token))
        },
        onFailure = { exception ->
          when (exception) {
            is UserNotAssociatedException -> GoToCompleteProfileState(AuthToken(token))
            else -> ErrorState(exception)
          }
        }
      )

    repository.sendEffect(state)
  }
}
