package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import l3.a_2;

/**
 * Pairs the root LinearLayout with its list; e() returns the root, not the list.
 */
public final class LinearListBinding implements a_2 {
    public final RecyclerView listView;
    public final LinearLayout root;

    public LinearListBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.listView = recyclerView;
    }

    @Override
    public final View e() {
        return this.root;
    }
}
