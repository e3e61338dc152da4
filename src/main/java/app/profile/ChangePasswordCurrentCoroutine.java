/*
 * Coroutine body run for each UI state of the change-password screen's current-password step. When
 * the state is an EmptyState it reads the entered text from the fragment's binding, hands it to a
 * ChangePasswordSubmitter passed to Yh.A_2.y, and then hides the keyboard; any other state does
 * nothing.
 */
package app.profile;

import androidx.lifecycle.s0_2;

import app.databinding.EnterCurrentBinding;
import app.form.EmptyState;
import app.form.UiState;
import app.wifi.RequestHelpers;

import app.ui5.e6_2;

import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment;

import kotlin.coroutines.Continuation;

public final class ChangePasswordCurrentCoroutine extends xg.i implements Eg.n_2 {
    public Object input;
    public final ChangePasswordEnterCurrentFragment fragment;

    public ChangePasswordCurrentCoroutine(ChangePasswordEnterCurrentFragment changePasswordEnterCurrentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changePasswordEnterCurrentFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the incoming state through p and runs its body once
        // with Unit, so each state gets its own instance and input field.
        ChangePasswordCurrentCoroutine coroutine = (ChangePasswordCurrentCoroutine) p(obj, (Continuation) obj2);
        rg.C_2 unit = rg.C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final Continuation p(Object obj, Continuation continuation) {
        ChangePasswordCurrentCoroutine coroutine = new ChangePasswordCurrentCoroutine(this.fragment, continuation);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object s(Object obj) {
        wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
        e6_2.d(obj);
        UiState uiState = (UiState) this.input;
        ChangePasswordEnterCurrentFragment changePasswordEnterCurrentFragment = this.fragment;
        if (uiState instanceof EmptyState) {
            EnterCurrentBinding binding = (EnterCurrentBinding) changePasswordEnterCurrentFragment.binding;
            // With no binding the text is null, so nothing is submitted, but the keyboard is still
            // hidden below.
            String text = binding != null ? binding.inputField.getText() : null;
            if (text != null) {
                Yh.A_2.y(s0_2.j(changePasswordEnterCurrentFragment), null, null, new ChangePasswordSubmitter(changePasswordEnterCurrentFragment, text, null), 3);
            }
            RequestHelpers.hideKeyboard(changePasswordEnterCurrentFragment);
        }
        return rg.C_2.a;
    }
}
