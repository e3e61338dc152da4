/*
 * Holds the views of a card layout rooted in a MaterialCardView: a header LinearLayout, a title
 * TextView, a RelativeLayout content area and a RecyclerView list. The constructor only stores the
 * references it is given, and getRoot returns the card.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView listView;
    public final MaterialCardView root;
    public final TextView titleText;

    public CardListBinding(MaterialCardView materialCardView, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.root = materialCardView;
        this.headerLayout = linearLayout;
        this.titleText = textView;
        this.contentLayout = relativeLayout;
        this.listView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
