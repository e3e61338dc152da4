/*
 * Click listener for CompleteProfileEditPlayerInfoFragment whose action is fixed by the kind
 * passed at construction, so one class can serve more than one view.
 */
package app.completeprofile;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 shows the player-info dialog. Any other kind launches CompleteProfileCollector on the
 * fragment's lifecycle scope.
 */
public final class CompleteProfileClickListener implements View.OnClickListener {
    public final int $kind;
    public final CompleteProfileEditPlayerInfoFragment this$0;

    public CompleteProfileClickListener(CompleteProfileEditPlayerInfoFragment completeProfileEditPlayerInfoFragment, int n) {
        this.$kind = n;
        this.this$0 = completeProfileEditPlayerInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            default: {
                // The collector is created inside the lambda, so each click builds a new one in
                // its own coroutine on the lifecycle scope, which androidx cancels once the
                // fragment's lifecycle is destroyed; onClick returns without waiting.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CompleteProfileCollector(this.this$0).collect(continuation));
                break;
            }
            case 0: {
                // Runs directly on the calling thread, with no coroutine.
                RequestHelpers.showPlayerInfoDialog(this.this$0);
            }
        }
    }
}
