package app.onboarding;

import android.view.View;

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
        // other value starts GdoStartCollector. Each collector gets a null continuation.
        switch (kind) {
            case 0:
                fragment.hideLoading();
                break;

            case 1:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new GdoSkipCollector(fragment, null), 3);
                break;

            case 2:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new GdoResumeCollector(fragment, null), 3);
                break;

            default:
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new GdoStartCollector(fragment, null), 3);
                break;
        }
    }
}
