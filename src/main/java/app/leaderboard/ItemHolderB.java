/*
 * View holder with a container layout plus title and value text fields, all left null by the
 * constructor.
 */
package app.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolderB extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public TextView valueView;

    public ItemHolderB(View view) {
        super(view);
    }
}
