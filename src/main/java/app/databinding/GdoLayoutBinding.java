/*
 * Holds a ConstraintLayout root with a RecyclerView, a GDOLayout and three nested objects: an
 * ItemViewHolder header, a CounterPanelBinding footer and a TaggedPayload. It performs no lookups;
 * the constructor stores what it is given and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core3.TaggedPayload;
import app.messaging.CounterPanelBinding;

import com.dralatia.library.view.customViews.GDOLayout;

import frequencylimit.ItemViewHolder;

import androidx.viewbinding.ViewBinding;

public final class GdoLayoutBinding implements ViewBinding {
    public final GDOLayout gdoLayout;
    public final ItemViewHolder header;
    public final CounterPanelBinding footer;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TaggedPayload payload;

    /**
     * Arguments arrive as root, header, list, GDOLayout, footer and payload.
     */
    public GdoLayoutBinding(ConstraintLayout constraintLayout, ItemViewHolder itemViewHolder, RecyclerView recyclerView, GDOLayout gDOLayout, CounterPanelBinding counterPanelBinding, TaggedPayload taggedPayload) {
        this.root = constraintLayout;
        this.header = itemViewHolder;
        this.recyclerView = recyclerView;
        this.gdoLayout = gDOLayout;
        this.footer = counterPanelBinding;
        this.payload = taggedPayload;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
