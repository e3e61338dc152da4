package app.view;

import android.content.Context;
import android.view.MotionEvent;

import app.ui5.c0_2;

import com.urbanairship.webkit.AirshipWebView;

public final class TouchTrackingWebView extends AirshipWebView {
    public final ai.h_2 touchChannel = c0_2.c(Integer.MAX_VALUE, 6, null);

    public TouchTrackingWebView(Context context) {
        super(context, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Null events are not offered to the channel, but they are still passed to super.
        if (motionEvent != null) {
            this.touchChannel.h(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }
}
