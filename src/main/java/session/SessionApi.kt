package session

import com.dralatia.library.service.api.models.EmptyResponse
import login.AuthRepository

/**
 * The settings' log-out as SessionViewModel calls it: the back end ends the session
 * (app.api.SessionApi, rpc/logout), then the app forgets the session it stored, so that the restart
 * that follows lands on the onboarding start.
 */
class SessionApi(private val api: app.api.SessionApi, private val authRepository: AuthRepository) {

    suspend fun logout(): EmptyResponse = api.logout().also { authRepository.clear() }
}
