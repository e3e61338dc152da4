package app.leaderboard;

import android.view.View;

public abstract class BaseHolderD extends V2.p0_2 {
    /**
     * Abstract holder that only passes its view to the superclass.
     */
    public BaseHolderD(View view) {
        super(view);
    }
}
