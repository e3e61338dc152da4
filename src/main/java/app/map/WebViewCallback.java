/*
 * What owner and action hold depends on kind: for 0 they are a CookieManager and a GDOLayout; for
 * any other value, an AirshipWebView and a Runnable to run afterwards.
 */
package app.map;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dralatia.library.view.customViews.GDOLayout;
import com.urbanairship.UALog;
import com.urbanairship.webkit.AirshipWebView;

/**
 * Receives a boolean result and either loads the login page into a {@link GDOLayout}
 * or finishes the Safe Browsing start-up of an {@link AirshipWebView}.
 */
public final class WebViewCallback implements ValueCallback {

    /** Selects which of the two actions runs. */
    public final int kind;

    public final Object owner;

    public final Object action;

    public WebViewCallback(Object owner, int kind, Object action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onReceiveValue(Object objectAsBoolean) {
        // The cast runs for every kind, but only the default branch reads the value; a null there
        // throws NullPointerException on unboxing.
        Boolean supported = (Boolean) objectAsBoolean;
        switch (this.kind) {
            case 0:
                {
                    GDOLayout layout = (GDOLayout) this.action;
                    // Enables third-party cookies on the layout's WebView before loading the fixed
                    // login URL; the received boolean is not consulted in this branch.
                    WebView webView = layout.webView;
                    ((CookieManager) this.owner).setAcceptThirdPartyCookies(webView, true);
                    layout.webView.loadUrl(
                            "https://usr.partner.example/pg/frlogin.php?mm_sid=MM_SID_PLACEHOLDER&mm_rurl=https%3a%2f%2fapi%2epartner%2eexample%2fv2%2e4%2fMM%2fappRedirect%3fredirect_type%3ddirect%26app_type%3dtoptracer%26param%3daaa%253d1%2526bbb%253dzzz");
                    break;
                }
            default:
                {
                    int ignored = AirshipWebView.d;
                    AirshipWebView view = (AirshipWebView) this.owner;
                    // An unsupported or disabled result is only logged; view.c is still set to
                    // true and the action still runs.
                    if (!supported) {
                        UALog.d("Unable to start Safe Browsing. Feature is not supported or disabled in the manifest.");
                    }
                    view.c = true;
                    Runnable r = (Runnable) this.action;
                    r.run();
                }
        }
    }
}
