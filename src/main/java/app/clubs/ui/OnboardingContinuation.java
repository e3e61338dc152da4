/*
 * Carries state between calls into OnboardingActivity.continueOnboarding: s() saves its argument
 * in result, ORs Integer.MIN_VALUE into flags so the top bit is set, and calls continueOnboarding
 * again with this object.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.OnboardingActivity;

public final class OnboardingContinuation extends xg.c_2 {
    public OnboardingActivity activity;
    public Object result;
    public int flags;

    public final OnboardingActivity activity2;

    public OnboardingContinuation(OnboardingActivity onboardingActivity, xg.c_2 continuation) {
        super(continuation);
        this.activity2 = onboardingActivity;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return OnboardingActivity.continueOnboarding(this.activity2, this);
    }
}
