/*
 * Pairs a RelativeLayout root with one RecyclerView; with no inflate or bind method here, the
 * caller supplies both views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerList;

    public RecyclerPanelBinding(RelativeLayout rootView, RecyclerView list) {
        this.root = rootView;
        this.recyclerList = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
