/*
 * Keeps a StateCollectorWrapper owner. When resumed through s, it records the value in result, ORs
 * Integer.MIN_VALUE into label and re-enters owner.a(null, this).
 */
package app.flow.continuations;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class LoadContinuation
        extends c_2 {
    public final StateCollectorWrapper owner;
    public Object result;
    public int label;

    public LoadContinuation(StateCollectorWrapper owner, Continuation completion) {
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
