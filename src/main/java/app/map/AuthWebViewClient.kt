/*
 * Watches a login WebView and turns what it sees into AuthResult values on tokenChannel. Page
 * starts on a host listed in TrustedHosts.TRUSTED_HOSTS deliver the access_token query parameter,
 * and HTTP 400 responses deliver an ErrorReceived. Delivery runs as coroutines in resultSink, so
 * nothing is sent until a scope is assigned, and the consumer reads through tokenFlow.
 */
package app.map

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.ClientFactory
import java.net.URI as UrlHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Locale

class AuthWebViewClient(val host: ClientFactory) : WebViewClient() {

    /**
     * A rendezvous channel: each send suspends until a collector of tokenFlow takes the value.
     */
    val tokenChannel = Channel<AuthResult>()
    val tokenFlow = tokenChannel.receiveAsFlow()

    var resultSink: androidx.lifecycle.LifecycleCoroutineScope? = null

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        // The query string may carry the access token, so it is left out of the log.
        Log.d("p", "onPageStarted: url: " + url.substringBefore('?'))
        // Host comparison ignores case, and a URL that java.net.URI can't parse yields a null
        // host; a missing access_token parameter still delivers a null token.
        if (hostOf(url)?.lowercase(Locale.ROOT) in TrustedHosts.TRUSTED_HOSTS) {
            val token = Uri.parse(url).getQueryParameter("access_token")
            resultSink?.launch { deliverToken(this@AuthWebViewClient, token) }
        }

    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val msg = errorResponse?.reasonPhrase ?: "unknown"
        Log.e("p", "launchWebView: onReceivedHttpError: $msg")
        // Only status 400 is forwarded; other HTTP errors are just logged.
        if (errorResponse?.statusCode == 400) {
            errorResponse?.let { rsp ->
                resultSink?.launch { deliverHttpError(this@AuthWebViewClient, rsp) }
            }
        }
    }

    private fun hostOf(url: String): String? = runCatching { UrlHolder(url).host }.getOrNull()

    companion object {
        private val AUTH_TOKEN_PARAM = listOf("access_token")
    }
}
