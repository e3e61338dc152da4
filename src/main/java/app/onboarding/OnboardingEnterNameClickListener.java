package app.onboarding;

import android.view.View;

import app.ui5.NavControllerLookup;
import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment;

// Enter Name Fragment
public final class OnboardingEnterNameClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingEnterProfileNameFragment fragment;

    public OnboardingEnterNameClickListener(OnboardingEnterProfileNameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only hides the keyboard. Every other kind navigates with a fixed action id, so a
        // new kind falls into the default branch.
        switch (kind) {
            case 0:
                RequestHelpers.hideKeyboard(fragment);
                break;
            default:
                L2.a_2 action = new L2.a_2(2131361888);
                NavControllerLookup.findNavController(fragment).q(action);
                break;
        }
    }
}
