/*
 * Suspended state for LoginViewModel2.fetchAccount: invokeSuspend puts the resumed value in
 * result, sets the top bit of label and calls fetchAccount on owner with this frame; repository is
 * never written here.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepIContinuation extends ContinuationImpl {
    public int label;
    public final LoginViewModel2 owner;
    public LoginViewModel2 repository;
    public Object result;

    public StepIContinuation(LoginViewModel2 loginViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccount(this);
    }
}
