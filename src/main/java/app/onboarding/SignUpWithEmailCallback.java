package app.onboarding;

import androidx.lifecycle.s0_2;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import Eg.a_2;
import Yh.A_2;
import rg.C_2;

/**
 * `which` picks the sign-up sender: 0 email, 1 phone, 2 Google, and 3 or any other value Apple.
 * Every branch returns the same C_2.a value.
 */
public final class SignUpWithEmailCallback implements a_2 {
    public final int which;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailCallback(SignUpWithEmailFragment fragment, int i) {
        this.which = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        SignUpWithEmailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                SignUpWithEmailFragment this$0 = fragment;
                A_2.y(s0_2.j(this$0), null, null, new SignUpEmailActionSender(this$0, null), 3);
                return C_2.a;
            case 1:
                SignUpWithEmailFragment this$02 = fragment;
                A_2.y(s0_2.j(this$02), null, null, new SignUpPhoneActionSender(this$02, null), 3);
                return C_2.a;
            case 2:
                SignUpWithEmailFragment this$03 = fragment;
                A_2.y(s0_2.j(this$03), null, null, new SignUpGoogleActionSender(this$03, null), 3);
                return C_2.a;
            // This covers 3 and any unmatched value.
            default:
                SignUpWithEmailFragment this$04 = fragment;
                A_2.y(s0_2.j(this$04), null, null, new SignUpAppleActionSender(this$04, null), 3);
                return C_2.a;
        }
    }
}
