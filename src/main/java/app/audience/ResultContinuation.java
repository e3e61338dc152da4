/*
 * Suspension frame for MenuState.resolveResult. Fields L$0 to L$5 hold values of the listed types
 * from one call to the next. On resumption it records the value, sets the sign bit of label and
 * calls resolveResult again with the owner, three nulls and itself.
 */
package app.audience;

import java.io.Serializable;

import Kf.h_2;

import app.source.ResultSource;

import rg.Result;

import wg.CoroutineSingletons;

import xg.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public h_2 L$2;
    public Object L$3;
    public ResultSource L$4;
    public String L$5;
    public int label;
    public final MenuState owner;
    public Object result;

    public ResultContinuation(MenuState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is returned unwrapped so the caller stays suspended. Every finished
        // value is wrapped in a Result below instead.
        Serializable resolved = MenuState.resolveResult(owner, null, null, null, this);
        if (resolved == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resolved;
        }
        return new Result(resolved);
    }
}
