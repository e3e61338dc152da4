package app.map

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.ClientFactory
import app.net.UrlHolder
import app.ui5.FlowFactory
import app.ui5.ListBuilder
import app.flow.r_2
import java.util.Locale

class AuthWebViewClient(val host: ClientFactory) : WebViewClient() {

    /**
     * Tokens and errors share this channel, and tokenFlow exposes it to collectors.
     */
    val tokenChannel = FlowFactory.createChannel(0, 7, null)
    val tokenFlow = r_2.x(tokenChannel)

    var resultSink: androidx.lifecycle.D_2? = null

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        // The query string may carry the access token, so it is left out of the log.
        Log.d("p", "onPageStarted: url: " + url.substringBefore('?'))
        // The host is compared lowercased with Locale.ROOT, so case mapping does not depend on the
        // device locale. Only trusted hosts have their query read.
        if (hostOf(url)?.lowercase(Locale.ROOT) in TrustedHosts.TRUSTED_HOSTS) {
            // Null when the parameter is absent. That null is still delivered.
            val token = Uri.parse(url).getQueryParameter("access_token")
            // Nothing is delivered while resultSink is null.
            resultSink?.a { deliverToken(this@AuthWebViewClient, token) }
        }

    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val msg = errorResponse?.reasonPhrase ?: "unknown"
        Log.e("p", "launchWebView: onReceivedHttpError: $msg")
        // Only status 400 is forwarded. Other HTTP errors are only logged.
        if (errorResponse?.statusCode == 400) {
            errorResponse?.let { rsp ->
                resultSink?.a { deliverHttpError(this@AuthWebViewClient, rsp) }
            }
        }
    }

    private fun hostOf(url: String): String? = UrlHolder(url).authority

    companion object {
        private val AUTH_TOKEN_PARAM = ListBuilder.of("access_token")
    }
}
