package app.network

import android.net.ConnectivityManager
import app.io.IoFailure
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The REST clients' connectivity check (ServiceProvider's connectivityInterceptor, built from the
 * ConnectivityManager): with no connected network a request fails at once with IoFailure, which
 * RequestHelpers' error dialog shows as no connection.
 */
class NetworkInterceptor(private val connectivityManager: ConnectivityManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw IoFailure("No network connection")
        return chain.proceed(chain.request())
    }
}
