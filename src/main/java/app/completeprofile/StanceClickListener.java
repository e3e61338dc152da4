/*
 * Click listener for CompleteProfileStanceFragment whose kind, fixed at construction, decides
 * which stance collector a click starts.
 */
package app.completeprofile;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 launches StanceLeftCollector, 1 launches StanceRightCollector, and any other launches
 * StanceNoneCollector. All run on the fragment's lifecycle scope.
 */
public final class StanceClickListener implements View.OnClickListener {
    public final int $kind;
    public final CompleteProfileStanceFragment this$0;

    public StanceClickListener(CompleteProfileStanceFragment completeProfileStanceFragment, int n) {
        this.$kind = n;
        this.this$0 = completeProfileStanceFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = 3;

        switch (this.$kind) {
            default: {
                // Each click constructs a fresh collector inside the lambda and launches it with
                // EmptyCoroutineContext and CoroutineStart.DEFAULT. onClick returns at once, and
                // androidx cancels the job when the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StanceNoneCollector(this.this$0).collect(continuation));
                break;
            }
            case 1: {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StanceRightCollector(this.this$0).collect(continuation));
                break;
            }
            case 0: {
                // Repeated clicks each launch their own coroutine, and nothing here cancels or
                // skips an earlier one that is still running.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StanceLeftCollector(this.this$0).collect(continuation));
            }
        }
    }
}
