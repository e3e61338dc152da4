/*
 * Suspend block of arity two that returns the Boolean it was given, after checking the incoming
 * result value.
 */
package app.automation;

import core.Unit;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.ui5.ResultUtils;

import suspend.SuspendLambda;

public final class AutomationBooleanAction extends SuspendLambda implements Function2 {
    public boolean value;

    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean flag = (Boolean) o;
        // Unboxing here throws a NullPointerException for a null argument before any instance is
        // created.
        flag.booleanValue();
        // Unlike the Unit-returning blocks above, this passes back what invokeSuspend produces, so
        // the caller receives the boolean.
        return ((AutomationBooleanAction) create(flag, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        AutomationBooleanAction action = new AutomationBooleanAction(2, continuation);
        action.value = (Boolean) o;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(o);
        return value;
    }

    public AutomationBooleanAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
