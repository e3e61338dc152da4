package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sessionlist.SessionListView;

import l3.a_2;

/**
 * Holds only the SessionListView root, which e() returns.
 */
public final class RecyclerBinding implements a_2 {
    public final SessionListView root;

    public RecyclerBinding(SessionListView sessionListView, RecyclerView recyclerView) {
        this.root = sessionListView;
    }

    @Override
    public final View e() {
        return this.root;
    }
}
