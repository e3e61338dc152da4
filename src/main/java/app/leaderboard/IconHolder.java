/*
 * View holder exposing an icon ImageView and a label TextView, both null until assigned.
 */
package app.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconHolder(View view) {
        super(view);
    }
}
