package app.databinding;

import android.view.View;

import com.dralatia.library.messagecenter.MessageCenterView;

import l3.a_2;

/**
 * The root is itself a MessageCenterView. secondaryCenter is a second view of that type, stored
 * without checks.
 */
public final class MessageCenterBinding implements a_2 {
    public final MessageCenterView rootView;

    public final MessageCenterView secondaryCenter;

    public MessageCenterBinding(MessageCenterView rootView, MessageCenterView secondCenter) {
        this.rootView = rootView;
        this.secondaryCenter = secondCenter;
    }

    @Override
    public final View e() {
        return rootView;
    }
}
