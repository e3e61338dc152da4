/*
 * Saves a resumed value for StateCollectorWrapper.a and calls back into it, so that method can
 * continue from the step where it suspended.
 */
package app.onboarding;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class LoginContinuationB extends c_2 {
    public Object result;
    public int state;
    public final StateCollectorWrapper caller;

    public LoginContinuationB(StateCollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.caller = wrapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sign bit flags a resumed call for the caller's state machine.
        this.state |= Integer.MIN_VALUE;
        // Passing this object back lets caller.a read result and the flagged state.
        return this.caller.a(null, this);
    }
}
