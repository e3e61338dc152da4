package app.leaderboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.view.customViews.GreenSwitch;
import com.zerobranch.layout.SwipeLayout;

public final class SwipeItemHolder extends V2.p0_2 {
    public SwipeLayout swipeLayout;
    public FrameLayout actionFrame;
    public TextView titleText;
    public TextView subtitleText;
    public GreenSwitch toggle;
    public TextView statusText;
    public ViewFlipper flipper;
    public ConstraintLayout content;

    /**
     * The view fields start null and must be assigned before the holder is used.
     */
    public SwipeItemHolder(View view) {
        super(view);
    }
}
