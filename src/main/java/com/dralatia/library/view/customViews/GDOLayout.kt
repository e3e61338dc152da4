package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import com.dralatia.library.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.map.AuthWebViewClient
import app.dispatch.ClientFactory

/**
 * The GDOLayout is a custom view hosting a web view driven by an [AuthWebViewClient].
 */
class GDOLayout : FrameLayout, GeneratedComponentManager<Any> {

    companion object {
        const val DEFAULT_VALUE = 0

        /** The partner's sign-in page, which sends the browser back to the app's host with the token (AuthWebViewClient). */
        const val LOGIN_URL =
            "https://usr.partner.example/pg/frlogin.php?mm_sid=MM_SID_PLACEHOLDER&mm_rurl=https%3a%2f%2fapi%2epartner%2eexample%2fv2%2e4%2fMM%2fappRedirect%3fredirect_type%3ddirect%26app_type%3dtoptracer%26param%3daaa%253d1%2526bbb%253dzzz"
    }

    lateinit var client: AuthWebViewClient

    val eventsFlow: Flow<*> get() = client.tokenFlow

    private var initialized = false

    private val webView: WebView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        // In edit mode the client stays uninitialised, so eventsFlow and the web view client setup
        // must not be reached there.
        if(!isInEditMode && !initialized) {
            initialized = true
            // Reading component creates the ViewComponentManager on first access, so this runs
            // before any other use of it.
            val viewComponent = component
            client = AuthWebViewClient(
                ClientFactory(viewComponent)
            )
        }

        // Inflated with a null parent and then added, so the XML root's layout params are not
        // applied.
        addView(View.inflate(context, R.layout.gdo_view, null))

        webView = findViewById(R.id.loginWebView)

        if (!isInEditMode) {
            webView.settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }

            // client is set by the same edit-mode check above, so it is initialised here.
            webView.webViewClient = client

            // Hiding is deferred to a later UI-thread pass, so the layout starts out gone.
            post { setGdoLayoutVisible(false) }

        }

    }

    private fun setGdoLayoutVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Loading about:blank drops the current page before the layout is hidden.
     */
    fun clearPage() {
        webView.loadUrl("about:blank")
        setGdoLayoutVisible(false)

    }

    /**
     * Shows the layout and removes all cookies. flush runs in the callback, only after removal
     * completes.
     */
    fun resetSession() {
        setGdoLayoutVisible(true)
        CookieManager.getInstance().apply {
            // Once the cookies are gone, the partner's sign-in page loads (the R8-merged
            // app.map.WebViewCallback's case 0, which stays out, taken in place).
            removeAllCookies {
                flush()
                setAcceptThirdPartyCookies(webView, true)
                webView.loadUrl(LOGIN_URL)
            }
        }
    }

    /** [resetSession] under the name the GDO sign-in page calls it. */
    fun startLoading() = resetSession()

    /** [clearPage] under the name the GDO sign-in page calls it. */
    fun stopLoading() = clearPage()

    /** The page's tokens are delivered on the scope of the screen that shows this view (AuthWebViewClient.resultSink). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) client.resultSink = findViewTreeLifecycleOwner()?.lifecycleScope
    }

    private var componentHolder: ViewComponentManager? = null

    /**
     * Created on first access and reused afterwards.
     */
    override fun generatedComponent(): Any = component

    val component: Any
        get() {
            if (componentHolder == null) {
                componentHolder = ViewComponentManager(this, false)
            }
            return componentHolder!!.generatedComponent()
        }
}
