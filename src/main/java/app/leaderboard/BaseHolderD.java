/*
 * Abstract RecyclerView view holder that only hands its item view to the superclass.
 */
package app.leaderboard;

import android.view.View;

public abstract class BaseHolderD extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseHolderD(View view) {
        super(view);
    }
}
