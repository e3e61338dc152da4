package app.account

import app.wifi.PrefsWriter

class LegacyTokenSaveCoroutine(
  private val repository: UserRepository,
) {
  // Stores the legacy token and the user, then refreshes the repository state.
  suspend operator fun invoke(tokenAndUser: Pair<String?, User>) {
    // The token is written first, then cache and session receive the same user object.
    val token = tokenAndUser.component1()
    val userModel = tokenAndUser.component2()
    PrefsWriter.putValue(repository.userCache.prefs, "legacy_auth_token", token)
    repository.userCache.saveUser(userModel)
    repository.session.bindUser(userModel)
    // Runs only after the session holds the new user.
    repository.resetDistanceUnit()
  }
}
