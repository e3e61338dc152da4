/*
 * Builds a SetUserPreferencesRequest and sends it through the user API, returning its response.
 * Each of the four request fields takes its constructor override when that is non-null, and
 * otherwise falls back to the repository or user cache state.
 */
package app.account

import com.dralatia.library.service.api.user.models.SetUserPreferencesRequest
import com.dralatia.library.service.api.user.models.SetUserPreferencesResponse
import kotlinx.coroutines.flow.first

class SetUserPreferencesCoroutine(
  private val repository: UserRepository,
  private val serverIdOverride: Int?,
  private val speedUnitOverride: Int?,
  private val authTokenOverride: String?,
  private val emailMarketingOverride: Int?,
) {
  suspend operator fun invoke(): SetUserPreferencesResponse {
    val userApi = repository.userApi
    val serverID = serverIdOverride ?: repository.distanceType.serverID
    val speedServerId = speedUnitOverride ?: repository.speedUnit.value
    val userCache = repository.userCache
    // Throws NullPointerException when authTokenOverride is null and the cache holds no locale
    // language.
    val localeLanguage = authTokenOverride ?: userCache.localeLanguage!!
    // first() suspends until the emailMarketing flow emits, then reads only that single value.
    val acceptedEmailMarketing = emailMarketingOverride
      ?: userCache.emailMarketing.first().value

    val request = SetUserPreferencesRequest(
      serverID,
      speedServerId,
      localeLanguage,
      acceptedEmailMarketing,
    )
    return userApi.setUserPreferences(request)
  }
}
