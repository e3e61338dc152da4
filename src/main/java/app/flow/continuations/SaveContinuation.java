/*
 * s saves the resumed value, sets label's sign bit, then calls owner.verifyEmail with this object
 * and returns its result.
 */
package app.flow.continuations;

import xg.c_2;

public final class SaveContinuation
        extends c_2 {
    public final VerifyEmailRepository owner;
    public Object result;
    public int label;
    public VerifyEmailRepository lastOwner;

    public SaveContinuation(VerifyEmailRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyEmail(this);
    }
}
