/*
 * Suspension frame for MenuState.fetchResult. It stores the resumed value, sets the sign bit of
 * label and calls fetchResult again with itself. Any outcome other than COROUTINE_SUSPENDED comes
 * back wrapped in a Result.
 */
package app.audience;

import rg.Result;

import wg.CoroutineSingletons;

import xg.ContinuationImpl;

public final class ResultCallContinuation extends ContinuationImpl {
    public int label;
    public final MenuState owner;
    public Object result;

    public ResultCallContinuation(MenuState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both null arguments are passed along with this frame.
        Object fetched = owner.fetchResult(null, null, this);
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new Result(fetched);
    }
}
