/*
 * One-shot layout listener: on the first layout change it sees, it removes itself and passes the
 * view's height to the screen as the nested scroll bottom margin. Both kinds behave the same.
 */
package app.clubs.ui;

import android.view.View;

import com.dralatia.library.view.activities.ScoreboardActivity;

public final class ScoreboardLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;

    public ScoreboardLayoutListener(ScoreboardActivity scoreboardActivity, int kind) {
        this.kind = kind;
        this.activity = scoreboardActivity;
    }

    public final ScoreboardActivity activity;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                // Removing the listener first means later layout changes of this view no longer
                // update the margin.
                view.removeOnLayoutChangeListener(this);
                int height = view.getHeight();
                this.activity.setNestedScrollBottomMargin(height);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                int height_1 = view.getHeight();
                this.activity.setNestedScrollBottomMargin(height_1);
            
        }
    }
}
