/*
 * WebView that stores a WebViewListener for VideoReadyBridge to reach. It queues every non-null
 * touch event in a channel before the usual WebView handling.
 */
package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.functions.WebViewListener;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ListenerWebView extends WebView {

    public final WebViewListener webViewListener;
    public final Channel touchChannel;

    public ListenerWebView(Context context, WebViewListener listener) {
        super(context);
        this.webViewListener = listener;
        // Capacity Integer.MAX_VALUE is the kotlinx unlimited capacity, so offer never fails for
        // lack of room and SUSPEND never applies.
        this.touchChannel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    }

    /**
     * Builds a new bridge on each call, each one pointing back to this view.
     */
    public final VideoReadyBridge getJavascriptInterface() {
        return new VideoReadyBridge(this);
    }

    public final WebViewListener getWebViewListener() {
        return this.webViewListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev != null) {
            this.touchChannel.offer(ev);
        }
        return super.onTouchEvent(ev);
    }
}
