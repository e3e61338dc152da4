/*
 * AirshipWebView that queues each non-null touch event in an unlimited channel, then lets the
 * parent handle the event as usual.
 */
package app.view;

import android.content.Context;
import android.view.MotionEvent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import com.urbanairship.webkit.AirshipWebView;

public final class TouchTrackingWebView extends AirshipWebView {
    /**
     * Created at field initialisation, before the constructor body runs, with the same unlimited
     * capacity as ListenerWebView's channel.
     */
    public final Channel touchChannel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);

    public TouchTrackingWebView(Context context) {
        super(context, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            this.touchChannel.offer(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }
}
