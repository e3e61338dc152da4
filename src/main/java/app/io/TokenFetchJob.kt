/*
 * Invoking the job suspends on the holder's resolver and returns what resolveKeycloakSession
 * gives.
 */
package app.io

import app.network.NetworkInterceptor as TokenHolder
import kotlinx.coroutines.CoroutineScope

class TokenFetchJob(private val holder: TokenHolder) {
    suspend operator fun invoke(scope: CoroutineScope) =
        holder.resolver.resolveKeycloakSession()
}
