/*
 * View holder whose container, titleText and valueText fields start null, since the constructor
 * only stores the item view.
 */
package app.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolderI extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleText;
    public TextView valueText;

    public ItemHolderI(View view) {
        super(view);
    }
}
