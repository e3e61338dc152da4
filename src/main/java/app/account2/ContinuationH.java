/*
 * Suspended state for LoginViewModel3.handleAction: invokeSuspend records the resumed value in
 * data, sets the top bit of label and re-enters handleAction with a null first argument and this
 * frame.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
    public Object data;
    public int label;
    public final LoginViewModel3 service;

    public ContinuationH(LoginViewModel3 loginViewModel3, ContinuationImpl continuation) {
        super(continuation);
        this.service = loginViewModel3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleAction(null, this);
    }
}
