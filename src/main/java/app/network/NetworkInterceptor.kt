package app.network

import android.net.ConnectivityManager
import app.io.IoFailure
import app.auth.KeycloakSessionResolver
import app.io.TokenFetchJob
import app.token.toHeader
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ServiceProvider's two interceptors of this class. Built from the ConnectivityManager, the REST
 * clients' connectivity check (its connectivityInterceptor): with no connected network a request
 * fails at once with IoFailure, which RequestHelpers' error dialog shows as no connection. Built
 * from the KeycloakSessionResolver, the session interceptor: the session that it gives (TokenFetchJob), as the
 * bearer; none without a session.
 */
class NetworkInterceptor private constructor(
    private val connectivityManager: ConnectivityManager?,
    private val sessionResolver: KeycloakSessionResolver?,
) : Interceptor {
    /** The session interceptor's resolver, which TokenFetchJob asks (its TokenHolder). */
    val resolver: KeycloakSessionResolver get() = sessionResolver!!

    constructor(connectivityManager: ConnectivityManager) : this(connectivityManager, null)

    constructor(sessionResolver: KeycloakSessionResolver) : this(null, sessionResolver)

    override fun intercept(chain: Interceptor.Chain): Response {
        if (sessionResolver == null) {
            if (connectivityManager!!.activeNetworkInfo?.isConnected != true) throw IoFailure("No network connection")
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
        runBlocking { TokenFetchJob(this@NetworkInterceptor)(this) }?.let { token ->
            val (header, value) = token.toHeader()
            request.addHeader(header, value)
        }
        return chain.proceed(request.build())
    }
}
