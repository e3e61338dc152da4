/*
 * Holds a LinearLayout root and a RecyclerView list; the constructor only stores the two
 * references, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    public final RecyclerView listView;
    public final LinearLayout root;

    public LinearListBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.listView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
