/*
 * A no-argument callback that starts one of three step jobs for the coordinator fragment, in a
 * coroutine tied to the fragment's view lifecycle. The kind chosen at construction picks the job:
 * 0 runs the next step, 1 the first step, and anything else the second step. Each call launches a
 * fresh coroutine and returns at once without waiting for it.
 */
package app.profile4;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProfileCoordinatorLauncher implements Function0<Unit> {
    public final int kind;
    public final CompleteProfileCoordinatorFragment fragment;

    public ProfileCoordinatorLauncher(CompleteProfileCoordinatorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment = this.fragment;
                // The view lifecycle scope cancels the job when the fragment's view is destroyed.
                // getViewLifecycleOwner throws when there is no view, so this must run while the
                // view exists.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowNextStepJobKt.ShowNextStepJob(completeProfileCoordinatorFragment, continuation));
                return Unit.INSTANCE;
            case 1:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment2 = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowFirstStepJobKt.ShowFirstStepJob(completeProfileCoordinatorFragment2, continuation));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so any other value runs the second-step
            // job.
            default:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment3 = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment3.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowSecondStepJobKt.ShowSecondStepJob(completeProfileCoordinatorFragment3, continuation));
                return Unit.INSTANCE;
        }
    }
}
