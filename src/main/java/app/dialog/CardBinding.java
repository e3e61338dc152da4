/*
 * Holds a RelativeLayout and a CardView in final fields; the constructor takes the root first.
 */
package app.dialog;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardBinding {
    public final CardView card;
    public final RelativeLayout root;

    public CardBinding(RelativeLayout root, CardView card) {
        this.root = root;
        this.card = card;
    }
}
