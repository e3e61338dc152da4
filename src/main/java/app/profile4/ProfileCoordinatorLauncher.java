package app.profile4;

import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment;

import app.functions.Function0;

import app.lang.Unit;

/**
 * Starts one step job for the fragment: kind 0 starts the next step, 1 the first step, and any
 * other value the second step.
 */
public final class ProfileCoordinatorLauncher implements Function0 {
    public final int kind;
    public final CompleteProfileCoordinatorFragment fragment;

    public ProfileCoordinatorLauncher(CompleteProfileCoordinatorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment = this.fragment;
                // Jobs run in the view lifecycle scope and are cancelled when the view is
                // destroyed. Calling this before the fragment has a view makes
                // getViewLifecycleOwner throw.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment.getViewLifecycleOwner()), null, null, new ShowNextStepJob(completeProfileCoordinatorFragment, null), 3);
                return Unit.INSTANCE;
            case 1:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment2 = this.fragment;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment2.getViewLifecycleOwner()), null, null, new ShowFirstStepJob(completeProfileCoordinatorFragment2, null), 3);
                return Unit.INSTANCE;
            default:
                CompleteProfileCoordinatorFragment completeProfileCoordinatorFragment3 = this.fragment;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(completeProfileCoordinatorFragment3.getViewLifecycleOwner()), null, null, new ShowSecondStepJob(completeProfileCoordinatorFragment3, null), 3);
                return Unit.INSTANCE;
        }
    }
}
