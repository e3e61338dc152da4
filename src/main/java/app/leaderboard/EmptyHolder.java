package app.leaderboard;

import android.view.View;

public final class EmptyHolder extends V2.p0_2 {
    /**
     * Holder with no view fields; it only supplies its item view.
     */
    public EmptyHolder(View view) {
        super(view);
    }
}
