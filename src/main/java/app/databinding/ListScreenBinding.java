/*
 * Inflates a one-list layout from the library module's resources, optionally adds it to a parent,
 * and exposes the ConstraintLayout root and its RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerList;

    public ListScreenBinding(ConstraintLayout rootView, RecyclerView list) {
        this.root = rootView;
        this.recyclerList = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.dralatia.library.R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById returns null for a missing list rather than throwing, so recyclerList may
        // be null; a root that is not a ConstraintLayout fails the cast with ClassCastException.
        return new ListScreenBinding((ConstraintLayout) view, view.findViewById(com.dralatia.library.R.id.recycler_list));
    }
}
