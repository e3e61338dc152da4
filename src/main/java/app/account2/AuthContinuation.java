/*
 * Suspended state for LoginViewModel2.loginWithThirdParty: invokeSuspend keeps the resumed value
 * in result, then calls that method again with two null arguments and this frame.
 */
package app.account2;

import com.dralatia.library.enums.ThirdParty;
import com.dralatia.library.view.model.AuthData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public Object saved;
    public AuthData authData;
    public int label;
    public final LoginViewModel2 repository;
    public ThirdParty thirdParty;
    public Object result;

    public AuthContinuation(LoginViewModel2 loginViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep
        // their current value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loginWithThirdParty(null, null, this);
    }
}
