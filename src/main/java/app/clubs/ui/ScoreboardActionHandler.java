package app.clubs.ui;

import com.dralatia.library.view.activities.ScoreboardActivity;

/**
 * Kind 0 opens the location selector; every other kind schedules header progress.
 */
public final class ScoreboardActionHandler implements Eg.a_2 {
    public final int kind;

    public ScoreboardActionHandler(ScoreboardActivity c, int g_) {
      
        this.kind = g_;
        this.activity = c;
    }

    public final ScoreboardActivity activity;

    /**
     * Both branches return rg.C_2.a after running their action.
     */
    @Override
    public final Object invoke() {
        rg.C_2 unit;
        switch (this.kind) {
            case 0:
                unit = rg.C_2.a;
                int i = ScoreboardActivity.initialFlag;
                this.activity.openLocationSelector();
                return unit;
            default:
                unit = rg.C_2.a;
                int i_1 = ScoreboardActivity.initialFlag;
                this.activity.scheduleHeaderProgress();
                return unit;
        }
    }
}
