package app.onboarding;

import android.view.View;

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
        // Kind 0 starts SkipOnboardingCoroutine and kind 1 starts ObserveOnboardingStateCoroutine.
        // Any other value starts RetryOnboardingCoroutine. Each is built with a null continuation.
        switch (kind) {
            case 0:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new SkipOnboardingCoroutine(fragment, null), 3);
                break;

            case 1:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new ObserveOnboardingStateCoroutine(fragment, null), 3);
                break;

            default:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new RetryOnboardingCoroutine(fragment, null), 3);
                break;
        }
    }
}
