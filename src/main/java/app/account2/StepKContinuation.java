/*
 * Suspended state for a LoginViewModel2 login-start method: invokeSuspend puts the resumed value
 * in result, sets the top bit of label and calls that method on owner with this frame as its sole
 * argument.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepKContinuation extends ContinuationImpl {
    public int label;
    public final LoginViewModel2 owner;
    public LoginViewModel2 repository;
    public Object result;

    public StepKContinuation(LoginViewModel2 loginViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startKeycloakLogin(this);
    }
}
