/*
 * Exposes a SessionListView as the binding's only field and returns it from getRoot; nothing is
 * inflated or looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sessionlist.SessionListView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final SessionListView root;

    public RecyclerBinding(SessionListView sessionListView, RecyclerView recyclerView) {
        this.root = sessionListView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
