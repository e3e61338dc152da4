/*
 * Click listener for the onboarding start fragment. By kind it launches SkipOnboardingCoroutine
 * for 0, ObserveOnboardingStateCoroutine for 1, and RetryOnboardingCoroutine for any other value,
 * each on the fragment's lifecycle scope.
 */
package app.onboarding;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment;

public final class OnboardingStartClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingStartFragment fragment;

    public OnboardingStartClickListener(OnboardingStartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // launch returns at once, so the click does not wait. The lifecycle scope cancels
                // the job when the fragment's lifecycle is destroyed, and each click starts a
                // separate coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SkipOnboardingCoroutine(fragment, null));
                break;

            case 1:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ObserveOnboardingStateCoroutine(fragment, null));
                break;

            // Every kind except 0 and 1 reaches this branch, so kind 2 and kind -1 both retry.
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RetryOnboardingCoroutine(fragment, null));
                break;
        }
    }
}
