/*
 * Supplier for the onboarding start fragment chosen by kind. Kind 0 creates an
 * AuthorizationService from the fragment's context, kind 1 builds a SignInViewModel from the
 * activity with a StartGoogleSignIn callback, and any other kind returns the dispatchers value in
 * a one-element list.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.Collections;
import net.openid.appauth.AuthorizationService;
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
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, and the catch below passes it on unchanged.
                    return new AuthorizationService(fragment.requireContext());

                case 1:
                    Fragment host = fragment;
                    FragmentActivity activity = host.getActivity();
                    if (activity != null) {
                        return new SignInViewModel(activity, new StartGoogleSignIn(fragment));
                    }
                    // With no activity, kind 1 breaks out of the switch and returns null at the
                    // end.
                    break;

                default:
                    return Collections.singletonList((SignInViewModel) fragment.dispatchers.getValue());
            }

        }
        catch (Throwable rte) {
            // rethrow never returns normally. The throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(rte);
        }
        return null;
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
