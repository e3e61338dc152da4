/*
 * RecyclerView view holder exposing mutable icon, label and container fields that the constructor
 * leaves null.
 */
package app.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardHolderW extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AppCompatImageView icon;
    public TextView label;
    public ConstraintLayout container;

    public CardHolderW(View view) {
        super(view);
    }
}
