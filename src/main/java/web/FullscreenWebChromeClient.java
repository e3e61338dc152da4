/*
 * Chrome client for a WebView that shows full-screen video in the host activity and opens pop-up
 * windows in new WebViews that route links through DeepLinkWebViewClient. The activity is held
 * weakly, and customView holds the one view shown full screen, shared by show and hide.
 */
package web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public final class FullscreenWebChromeClient extends WebChromeClient {
    public FullscreenWebChromeClient(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // A one-pixel bitmap whose only pixel is 0 replaces the default poster shown before a
        // video plays.
        return Bitmap.createBitmap(new int[]{0}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message message) {
        // Only user-initiated window requests that carry a transport get a new WebView; returning
        // false refuses the window.
        if (userGesture && message != null && (message.obj instanceof WebView.WebViewTransport)) {
            WebView newView = new WebView(view.getContext());
            newView.setWebViewClient(new DeepLinkWebViewClient());
            ((WebView.WebViewTransport) message.obj).setWebView(newView);
            // The transport must be given its WebView before the message is sent back.
            message.sendToTarget();
            return true;
        }
        return false;
    }

    @Override
    public final void onHideCustomView() {
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) {
            View view = this.customView;
            if (view != null) {
                // Undoes the window flag set in onShowCustomView before the view is detached.
                activity.getWindow().clearFlags(1024);
                ((ViewGroup) view.getParent()).removeView(this.customView);
                this.customView = null;
                return;
            }
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null) {
            return;
        }
        // A view already shown is detached first, so at most one custom view is on screen.
        if (this.customView != null) {
            ((ViewGroup) this.customView.getParent()).removeView(this.customView);
        }
        this.customView = view;
        view.setBackgroundColor(-16777216);
        activity.getWindow().setFlags(1024, 1024);
        activity.getWindow().addContentView(this.customView, new FrameLayout.LayoutParams(-1, -1, 17));
    }

    public static final List SAFE_SCHEMES = Arrays.asList("tel", "sms", "mailto");

    /**
     * Weak, so this client does not keep a finished activity from being collected.
     */
    public final WeakReference activityRef;

    public View customView;
}
