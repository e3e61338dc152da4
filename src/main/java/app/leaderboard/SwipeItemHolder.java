/*
 * Swipeable row holder with a SwipeLayout, a touch area, title, subtitle and distance texts, a
 * GreenSwitch, a ViewFlipper and a row container. The constructor leaves all of these fields null.
 */
package app.leaderboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.view.customViews.GreenSwitch;
import com.zerobranch.layout.SwipeLayout;

public final class SwipeItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SwipeLayout swipeLayout;
    public FrameLayout touchArea;
    public TextView titleText;
    public TextView subtitleText;
    public GreenSwitch checkSwitch;
    public TextView distanceText;
    public ViewFlipper flipper;
    public ConstraintLayout rowContainer;

    public SwipeItemHolder(View view) {
        super(view);
    }
}
