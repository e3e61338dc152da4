/*
 * Adds headers to each outgoing OkHttp request in one of two modes, chosen by the public
 * constructor used. Mode 0 adds headers built from the package name and a language. Mode 1 adds
 * the current token's header, or reports to Crashlytics when there is no token. Both modes then
 * pass the rebuilt request down the chain.
 */
package app.io

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import app.token.toHeader
import app.wifi.RequestHelpers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

// kind 0 adds locale/package headers, kind 1 adds the auth token header
class HeaderInterceptor private constructor(
    private val kind: Int,
    private val context: Any,
    private val store: Any
) : Interceptor {

    constructor(context: Application, sharedPreferences: SharedPreferences) :
            this(0, context, sharedPreferences)

    constructor(context: TokenStore, firebaseCrashlytics: FirebaseCrashlytics) :
            this(1, context, firebaseCrashlytics)

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            0 -> {
                // These casts hold because the primary constructor is private, so each kind
                // arrives only with its matching context and store types.
                val ctxApp = context as Application
                val prefs = store as SharedPreferences
                val systemLang = Resources.getSystem().configuration.locales[0].language
                // A stored language preference wins; otherwise the first system locale's language
                // is used.
                val lang = prefs.getString("locale_language_key", systemLang)
                val headers = RequestHelpers.buildHeaders(ctxApp.packageName, lang!!)
                val b = chain.request().newBuilder()
                // addHeader appends, so a header already on the request stays alongside the new
                // one.
                for ((k, v) in headers) b.addHeader(k, v)
                chain.proceed(b.build())
            }
            else -> {
                val tokenProvider = context as TokenStore
                val reporter = store as FirebaseCrashlytics
                val b = chain.request().newBuilder()
                val t = tokenProvider.currentToken()
                if (t != null) {
                    val (h, v) = t.toHeader()
                    b.addHeader(h, v)
                } else {
                    // The missing token is only recorded; the request still goes ahead without it.
                    reporter.recordException(IllegalStateException("Required token but none available"))
                }
                chain.proceed(b.build())
            }
        }
    }
}
