/*
 * Three-argument suspend block that combines two booleans, with a variant code choosing the
 * output: 0 yields their logical OR, 1 packs both into a FlagsState, and 2 yields ActiveState or
 * InactiveState. invoke builds a fresh instance carrying the two values and runs it at once, so
 * nothing suspends.
 */
package app.automation;

import core.Unit;

import errors.NoBranchException;

import functions.Function3;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.ui5.ResultUtils;

import states.FlagsState;

import status.ActiveState;
import status.InactiveState;

import suspend.SuspendLambda;

public final class AutomationCombineAction extends SuspendLambda implements Function3 {
    /**
     * invoke copies these into the fresh instance before invokeSuspend reads them; the instance
     * that invoke is called on never uses its own copies.
     */
    public boolean first;
    public boolean second;
    public final int variant;

    public AutomationCombineAction(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        boolean first = (Boolean) o;
        boolean second = (Boolean) o1;
        Continuation continuation = (Continuation) o2;
        // The three branches differ only in the variant they pass, so any code other than 0 or 1,
        // say 7, runs as variant 2.
        switch (variant) {
            case 0:
                {
                    AutomationCombineAction action = new AutomationCombineAction(3, continuation, 0);
                    action.first = first;
                    action.second = second;
                    return action.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    AutomationCombineAction action = new AutomationCombineAction(3, continuation, 1);
                    action.first = first;
                    action.second = second;
                    return action.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    AutomationCombineAction action = new AutomationCombineAction(3, continuation, 2);
                    action.first = first;
                    action.second = second;
                    return action.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        boolean fallback = true;
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwIfFailure(o);
                    boolean first = this.first;
                    boolean second = this.second;
                    // Returns false only when both inputs are false: (false, true) gives true, and
                    // (false, false) gives false.
                    return !first && !second ? false : fallback;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwIfFailure(o);
                    boolean first = this.first;
                    boolean second = this.second;
                    // Order is kept: first becomes the FlagsState's first argument and second
                    // becomes its second.
                    return new FlagsState(first, second);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwIfFailure(o);
                    boolean first = this.first;
                    boolean second = this.second;
                    Object state;
                    // When first is true, second is ignored; otherwise second goes into
                    // InactiveState, so (false, true) gives InactiveState(true).
                    if (first) {
                        state = ActiveState.INSTANCE;
                    } else {
                        if (first) {
                            throw new NoBranchException(0);
                        }
                        state = new InactiveState(second);
                    }
                    return state;
                }
        }
    }
}
