package app.leaderboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SummaryHolder extends V2.p0_2 {
    public TextView label;
    public RelativeLayout layout;

    /**
     * The view fields start null and must be assigned before use.
     */
    public SummaryHolder(View view) {
        super(view);
    }
}
