/*
 * Passes the name to validateName on the OneTimeCodeViewModel's login use case and sends no effect
 * afterwards.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope

internal class ValidateNameCoroutine(private val profileNameService: OneTimeCodeViewModel, private val name: String) {

  suspend operator fun invoke(scope: CoroutineScope) {
    profileNameService.loginUseCase.validateName(name)
  }
}
