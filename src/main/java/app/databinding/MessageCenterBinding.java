/*
 * Pairs a MessageCenterView root with a second MessageCenterView, both passed in by the caller
 * because no inflate or bind method is defined; getRoot returns the first.
 */
package app.databinding;

import android.view.View;

import com.dralatia.library.messagecenter.MessageCenterView;

import androidx.viewbinding.ViewBinding;

public final class MessageCenterBinding implements ViewBinding {
    public final MessageCenterView rootView;

    public final MessageCenterView secondaryCenter;

    public MessageCenterBinding(MessageCenterView rootView, MessageCenterView secondCenter) {
        this.rootView = rootView;
        this.secondaryCenter = secondCenter;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
