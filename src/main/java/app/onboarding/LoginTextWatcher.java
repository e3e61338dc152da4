/*
 * Hands each finished edit of a LoginFragment text field, together with its Editable, to A_2.y. It
 * uses an EmailTextSubmitter when `which` is 0 and a PasswordTextSubmitter for any other value.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.s0_2;

import com.dralatia.library.view.fragments.onboarding.LoginFragment;

import Yh.A_2;

public final class LoginTextWatcher implements TextWatcher {

    public final int which;
    public final LoginFragment fragment;

    public LoginTextWatcher(LoginFragment fragment, int i) {
        this.which = i;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.which) {
            case 0:
                LoginFragment this$0 = this.fragment;
                A_2.y(s0_2.j(this$0), null, null, new EmailTextSubmitter(this$0, editable, null), 3);
                return;
            default:
                LoginFragment this$02 = this.fragment;
                A_2.y(s0_2.j(this$02), null, null, new PasswordTextSubmitter(this$02, editable, null), 3);
                return;
        }
    }

    /**
     * Left empty because only afterTextChanged acts, so work starts once per edit, after the text
     * is final.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
