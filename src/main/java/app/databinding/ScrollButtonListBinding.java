/*
 * Inflates a scrolling layout with an action button and a RecyclerView, and keeps references to
 * both along with the ScrollView root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.dralatia.library.R;

public final class ScrollButtonListBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final RecyclerView listView;
    public final ScrollView root;

    public ScrollButtonListBinding(ScrollView scrollView, MaterialButton materialButton, RecyclerView recyclerView) {
        this.root = scrollView;
        this.actionButton = materialButton;
        this.listView = recyclerView;
    }

    /** Inflates the layout scroll_button_list (the skill levels' info page). */
    public static ScrollButtonListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. A root of another type fails the ScrollView
        // cast. findViewById returns null for an absent id, so a missing child leaves a null field
        // instead of throwing.
        ScrollView root = (ScrollView) inflater.inflate(R.layout.scroll_button_list, null, false);
        return new ScrollButtonListBinding(root, root.findViewById(R.id.actionButton), root.findViewById(R.id.listView));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
