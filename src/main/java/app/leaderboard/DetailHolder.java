/*
 * RecyclerView view holder with nine public view fields for icons, a divider, layouts and texts.
 * The constructor only passes the view on, so every field starts null.
 */
package app.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AppCompatImageView icon;
    public AppCompatImageView secondaryIcon;
    public View divider;
    public ConstraintLayout rootLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public LinearLayout detailLayout;
    public TextView extraText;

    public DetailHolder(View view) {
        super(view);
    }
}
