/*
 * Script-callable bridge whose onVideoReady passes WebViewEvent.VIDEO_READY to the callback on the
 * owner view's listener host.
 */
package app.view;

import android.webkit.JavascriptInterface;

import app.functions.WebViewEvent;
import app.functions.WebViewListener;
import callbacks.EventCallback;

public final class VideoReadyBridge {

    public final ListenerWebView owner;

    public VideoReadyBridge(ListenerWebView listenerWebView) {
        this.owner = listenerWebView;
    }

    /**
     * Runs on a WebView background thread rather than the UI thread, and does nothing if the
     * listener or its callback is null.
     */
    @JavascriptInterface
    public final void onVideoReady() {
        WebViewListener webViewListener = this.owner.getWebViewListener();
        if (webViewListener == null) {
            return;
        }
        EventCallback callback = webViewListener.host.callback;
        if (callback != null) {
            callback.onEvent(WebViewEvent.VIDEO_READY);
        }
    }
}
