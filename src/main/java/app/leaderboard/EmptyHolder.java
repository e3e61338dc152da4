/*
 * RecyclerView view holder with no fields beyond the item view.
 */
package app.leaderboard;

import android.view.View;

public final class EmptyHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
