/*
 * Suspended state for LoginViewModel2.authorize: despite its name, the gender field receives
 * whatever value resumes the frame, after which invokeSuspend sets the top bit of label and
 * re-enters authorize with null and this frame.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepJContinuation extends ContinuationImpl {
    public Object savedArgument;
    public Object savedLocal;
    public Object gender;
    public int label;
    public final LoginViewModel2 repository;

    public StepJContinuation(LoginViewModel2 loginViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object gender) {
        this.gender = gender;
        this.label |= Integer.MIN_VALUE;
        return this.repository.authorize(null, this);
    }
}
