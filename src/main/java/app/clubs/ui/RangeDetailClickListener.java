/*
 * Click handler for a RangeDetailActivity in which mode picks the coroutine to start in the
 * activity's lifecycle scope: one coroutine class for each mode 0 to 4, and one for every other
 * value. The click does no work itself, and each coroutine is tied to the activity lifecycle, so
 * it is cancelled when the activity is destroyed.
 */
package app.clubs.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.view.activities.RangeDetailActivity;

import coroutines.CoroutineLauncher;

// ACTIVITY RANGE DETAIL / CLICK LISTENER
public final class RangeDetailClickListener implements View.OnClickListener {
    public final RangeDetailActivity activity;
    public final int mode;

    public RangeDetailClickListener(RangeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RangeDetailActivity self = this.activity;
        // Mode is fixed at construction, so one listener instance always starts the same
        // coroutine; mode 0's coroutine takes only the activity, while the others also get a null
        // second argument.
        switch (this.mode) {
            case 0:
                int i = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailResumeCoroutine(self), 3);
                return;
            case 1:
                int i2 = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailSecondAction(self, null), 3);
                return;
            case 2:
                int i3 = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailThirdAction(self, null), 3);
                return;
            case 3:
                int i4 = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailFourthAction(self, null), 3);
                return;
            case 4:
                int i5 = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailFifthAction(self, null), 3);
                return;
            // Any value outside 0 to 4, including negatives, lands here.
            default:
                int i6 = RangeDetailActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, new RangeDetailDefaultAction(self, null), 3);
                return;
        }
    }
}
