/*
 * Function0 callback for the scoreboard screen that runs one of two screen actions chosen by kind.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.ScoreboardActivity;

public final class ScoreboardActionHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;

    public ScoreboardActionHandler(ScoreboardActivity scoreboardActivity, int kind) {
      
        this.kind = kind;
        this.activity = scoreboardActivity;
    }

    public final ScoreboardActivity activity;

    /**
     * Both branches return Unit after running their action.
     */
    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit;
        // Only kind 0 opens the location selector; 1, 2 or any other value schedules header
        // progress.
        switch (this.kind) {
            case 0:
                unit = kotlin.Unit.INSTANCE;
                this.activity.openLocationSelector();
                return unit;
            default:
                unit = kotlin.Unit.INSTANCE;
                this.activity.scheduleHeaderProgress();
                return unit;
        }
    }
}
