/*
 * Continuation for AutomationEngine.fetchAssets that, on resume, calls fetchAssets again and wraps
 * a finished value in a Result.
 */
package app.automation;

import core.Result;

import intrinsics.CoroutineSingletons;

import suspend.ContinuationImpl;

public final class FetchAssetsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutomationEngine owner;

    public FetchAssetsContinuation(AutomationEngine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object outcome = AutomationEngine.fetchAssets(owner, null, null, this);
        // The suspension marker must pass through unwrapped so the caller still sees that work is
        // pending; any other value, even null, is boxed as new Result(outcome).
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
