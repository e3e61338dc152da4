/*
 * One-shot layout listener for the tournament scoreboard: after the observed view's next layout it
 * unregisters and sets the activity's flipper bottom margin to that view's height. Both kind
 * values lead to the same action.
 */
package app.clubs.ui;

import android.view.View;

import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity;

public final class ScoreboardLayoutListener2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final GlobalTournamentScoreboardActivity activity;

    public ScoreboardLayoutListener2(GlobalTournamentScoreboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        if (kind == 0) {
            // Removing the listener first means later layouts of v do not change the margin again;
            // the height used is the one from the layout that just finished.
            v.removeOnLayoutChangeListener(this);
            int unset = GlobalTournamentScoreboardActivity.UNSET;
            activity.setListBottomMargin(v.getHeight());
        } else {
            v.removeOnLayoutChangeListener(this);
            int unset = GlobalTournamentScoreboardActivity.UNSET;
            activity.setListBottomMargin(v.getHeight());
        }
    }
}
