/*
 * View holder with title and subtitle texts and a WrapContentDraweeView image, all null at first.
 */
package app.leaderboard;

import android.view.View;
import android.widget.TextView;

import com.dralatia.library.view.customViews.WrapContentDraweeView;

public final class ShotDetailHolder extends V2.p0_2 {
    public TextView titleText;
    public TextView subtitleText;
    public WrapContentDraweeView image;

    public ShotDetailHolder(View view) {
        super(view);
    }
}
