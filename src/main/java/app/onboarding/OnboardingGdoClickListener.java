/*
 * Click listener for the GDO onboarding fragment whose action is fixed by the kind given at
 * construction. One kind acts directly on the fragment, and the others start a coroutine on its
 * lifecycle scope.
 */
package app.onboarding;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment;

public final class OnboardingGdoClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingGdoFragment fragment;

    public OnboardingGdoClickListener(OnboardingGdoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only hides loading. Kinds 1 and 2 start the skip and resume collectors, and any
        // other value starts GdoStartCollector. Each collector runs on the fragment's lifecycle scope.
        switch (kind) {
            case 0:
                // This runs synchronously on the click thread, and no coroutine is started for
                // this kind.
                fragment.hideLoading();
                break;

            case 1:
                // launch returns right away, so the click never blocks. The lambda holds the
                // fragment until the collector finishes or the lifecycle scope is cancelled on
                // destroy.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> GdoSkipCollectorKt.GdoSkipCollector(fragment, continuation));
                break;

            case 2:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> GdoResumeCollectorKt.GdoResumeCollector(fragment, continuation));
                break;

            // Kind 3 and kind -1 both reach this branch, and each click starts a new collector.
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> GdoStartCollectorKt.GdoStartCollector(fragment, continuation));
                break;
        }
    }
}
