/*
 * View holder keeping a TaggedPayload binding and using its root, cast to RelativeLayout, as the
 * item view.
 */
package app.leaderboard;

import android.widget.RelativeLayout;

import app.core3.TaggedPayload;

public final class LayoutHolderA extends V2.p0_2 {
    public final TaggedPayload binding;

    public LayoutHolderA(TaggedPayload taggedPayload) {
        super((RelativeLayout) taggedPayload.root);
        this.binding = taggedPayload;
    }
}
