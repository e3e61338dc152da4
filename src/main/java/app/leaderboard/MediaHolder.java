/*
 * View holder with an untyped data slot plus label, image and layout view fields, all null after
 * construction.
 */
package app.leaderboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class MediaHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public Object data;
    public TextView label;
    public AppCompatImageView image;
    public RelativeLayout layout;

    public MediaHolder(View view) {
        super(view);
    }
}
