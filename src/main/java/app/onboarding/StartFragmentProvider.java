package app.onboarding;

import app.deferred.UiCallback;
import app.ui5.ListBuilder;
import app.ui6.SignInViewModel;

import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment;

import kotlin.jvm.functions.Function0;

public final class StartFragmentProvider implements Function0 {
    public final int kind;
    public final OnboardingStartFragment fragment;

    public StartFragmentProvider(OnboardingStartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        try {

            switch (kind) {
                case 0:
                    return new qi.m_2(fragment.f0());

                case 1:
                    C2.A_2 host = fragment;
                    C2.F_2 activity = host.p();
                    // Without a host from p(), the switch breaks and invoke returns null instead
                    // of a SignInViewModel.
                    if (activity != null) {
                        return new SignInViewModel(activity, new UiCallback(13, host));
                    }
                    break;

                default:
                    // Throws ClassCastException if dispatchers holds anything other than a
                    // SignInViewModel.
                    return ListBuilder.of((SignInViewModel) fragment.dispatchers.getValue());
            }

        }
        catch (Throwable rte) {
            throw rethrow(rte);
        }
        return null;
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked after erasure, so checked exceptions escape without a throws
        // clause on invoke.
        throw (T) t;
    }
}
