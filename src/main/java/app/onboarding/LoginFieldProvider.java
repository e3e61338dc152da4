/*
 * Supplier for the login fragment whose result depends on kind. Kinds 0 and 1 read the email and
 * password fields, kind 2 builds a SignInViewModel from the host context, and any other kind wraps
 * the value of lazyTitle in a list.
 */
package app.onboarding;

import app.binding.Listener;
import app.ui5.ListBuilder;
import app.ui6.SignInViewModel;

import com.dralatia.library.view.customViews.textinput.PasswordInputView;
import com.dralatia.library.view.customViews.textinput.TextInputView;
import com.dralatia.library.view.fragments.onboarding.LoginFragment;

import kotlin.jvm.functions.Function0;

public final class LoginFieldProvider implements Function0 {
    public final int kind;
    public final LoginFragment fragment;

    public LoginFieldProvider(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Listener binding = fragment.binding;
                // A null binding gives null here, and null becomes the empty string below, so
                // bi.r_2.c always receives non-null text.
                String emailText = binding != null ? ((TextInputView) binding.textInput).getText() : null;
                if (emailText == null) {
                    emailText = "";
                }
                return bi.r_2.c(emailText);

            case 1:
                binding = fragment.binding;
                String passText = binding != null ? ((PasswordInputView) binding.passwordInput).getText() : null;
                if (passText == null) {
                    passText = "";
                }
                return bi.r_2.c(passText);

            case 2:
                LoginFragment fragment2 = fragment;
                C2.F_2 hostContext = fragment2.p();  // null when detached

                // Kind 2 returns null when hostContext is missing, so its callers must handle a
                // null result.
                if (hostContext != null) {
                    return new SignInViewModel(hostContext, new LoginFragmentClickHandler(fragment2, 1));
                }
                else {
                    return null;
                }

            default:
                // lazyTitle computes its value the first time it is read. The cast throws if that
                // value is not a SignInViewModel.
                return ListBuilder.of((SignInViewModel) fragment.lazyTitle.getValue());
        }
    }
}
