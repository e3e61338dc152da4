/*
 * View holder with a label TextView and a RelativeLayout, both null after construction.
 */
package app.leaderboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SummaryHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout layout;

    public SummaryHolder(View view) {
        super(view);
    }
}
