/*
 * WebView client that hands selected links to other apps through a VIEW intent instead of loading
 * them in the WebView.
 */
package web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;



import com.urbanairship.UALog;

public final class DeepLinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            boolean callsUnavailableAirship = "uairship".equals(uri.getScheme());
            // The WebView loads the URL itself when the scheme is uairship, or when it is outside
            // SAFE_SCHEMES and has no host; "tel:123" or an http URL with a host goes to an intent
            // instead.
            if (!FullscreenWebChromeClient.SAFE_SCHEMES.contains(uri.getScheme()) && uri.getHost() == null || callsUnavailableAirship) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(268435456);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                UALog.e(ex);
            }
        }
        // A null URL and a failed launch also return true, so the WebView loads neither.
        return true;
    }
}
