package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.functions.WebViewListener;
import app.ui5.c0_2;

public final class ListenerWebView extends WebView {

    /**
     * The listener may be null. VideoReadyBridge checks for this before use.
     */
    public final WebViewListener webViewListener;
    public final ai.h_2 touchChannel;

    public ListenerWebView(Context context, WebViewListener listener) {
        super(context);
        this.webViewListener = listener;
        this.touchChannel = c0_2.c(Integer.MAX_VALUE, 6, null);
    }

    /**
     * Each call makes a new bridge, and every bridge reads the listener from this view.
     */
    public final VideoReadyBridge getJavascriptInterface() {
        return new VideoReadyBridge(this);
    }

    public final WebViewListener getWebViewListener() {
        return this.webViewListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Null events are not offered to the channel, but they are still passed to super.
        if (ev != null) {
            this.touchChannel.h(ev);
        }
        return super.onTouchEvent(ev);
    }
}
