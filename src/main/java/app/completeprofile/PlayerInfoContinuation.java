/*
 * s stores the resumed value in result, sets the sign bit of label, then calls owner.a again with
 * null and this object and returns what that call returns.
 */
package app.completeprofile;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class PlayerInfoContinuation
        extends c_2 {
    public final StateCollectorWrapper owner;
    public Object result;
    public int label;

    public PlayerInfoContinuation(StateCollectorWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
