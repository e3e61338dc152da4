/*
 * Suspension frame for StateHolder.processState, with owner and state as slots of those types.
 * Resuming sets label's sign bit and calls processState with target, null and this frame.
 */
package app.state;

import xg.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public StateHolder owner;
    public ClubViewModel state;
    public final StateHolder target;
    public int label;
    public Object result;

    public ProcessContinuation(StateHolder target, ContinuationImpl continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StateHolder.processState(target, null, this);
    }
}
