package app.onboarding;

import android.view.View;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

public final class SignUpWithEmailClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailClickListener(SignUpWithEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 starts SignUpErrorSender with a null continuation. Every other kind only hides
        // the keyboard.
        switch (kind) {
            case 0:
                SignUpWithEmailFragment fragment2 = this.fragment;
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment2), null, null,
                        new SignUpErrorSender(fragment2, null), 3);
                break;

            default:
                RequestHelpers.hideKeyboard(this.fragment);
                break;
        }
    }
}
