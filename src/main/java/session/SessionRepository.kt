package session

import app.wifi.RequestHelpers
import service.api.SystemApi

/**
 * The app's version check against the back end's minimum client version (the check that
 * app.core3.MultiTypeHolder.isAppVersionSupported holds in its merged form).
 */
class SessionRepository(private val api: SystemApi) {

    /** True when this version (3.45.30) is at least the server's minimum, compared part by part. */
    suspend fun isLatestVersion(): Result<Boolean> =
        RequestHelpers.callRpc { api.getMinClientVersion() }.map { minimum ->
            val required = minimum.minVersionNumber.split('.').map { it.toInt() }
            val current = "3.45.30".split('.').map { it.toInt() }
            val differing = (0 until minOf(current.size, required.size)).firstOrNull { current[it] != required[it] }
            differing == null || current[differing] > required[differing]
        }
}
