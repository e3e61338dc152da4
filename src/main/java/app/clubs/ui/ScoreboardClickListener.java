/*
 * Handles clicks on the scoreboard screen, choosing the action by kind. Kinds 0 and 2 schedule
 * header progress, and 1 launches a coroutine that sends the distance type through the view model.
 * Kind 3 returns an OK result carrying an UpdateData flag and closes the screen, and any other
 * kind opens the location selector.
 */
package app.clubs.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralatia.library.view.activities.ScoreboardActivity;

import leaderboard2.LeaderboardViewModel2;
import leaderboard2.SendDistanceTypeCoroutineKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScoreboardClickListener implements View.OnClickListener {
    public final int kind;

    public ScoreboardClickListener(ScoreboardActivity scoreboardActivity, int kind) {
        this.kind = kind;
        this.activity = scoreboardActivity;
    }

    public final ScoreboardActivity activity;

    @Override
    public final void onClick(View view) {
        ScoreboardActivity scoreboardActivity = this.activity;
        switch (this.kind) {
            case 0:
                scoreboardActivity.scheduleHeaderProgress();
                return;
            case 1:
                LeaderboardViewModel2 viewModel2 = scoreboardActivity.getViewModel();
                // The job runs in the view model's scope with default start, so it begins right
                // away and is cancelled with the view model rather than with this click; onClick
                // does not wait for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendDistanceTypeCoroutineKt.sendDistanceType(viewModel2, continuation));
                return;
            case 2:
                scoreboardActivity.scheduleHeaderProgress();
                return;
            case 3:
                Intent intent = new Intent();
                intent.putExtra("UpdateData", true);
                // The result has to be set before finish() or the caller may not receive it.
                scoreboardActivity.setResult(Activity.RESULT_OK, intent);
                scoreboardActivity.finish();
                return;
            default:
                scoreboardActivity.openLocationSelector();
                return;
        }
    }
}
