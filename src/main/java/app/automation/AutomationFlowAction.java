/*
 * Two-argument suspend block, bound to an AutomationManager, that adds DelayedTask.INSTANCE to the
 * manager's queue each time it runs and never suspends.
 */
package app.automation;

import collections.CollectionUtils2;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.ui5.ResultUtils;

import suspend.SuspendLambda;

public final class AutomationFlowAction extends SuspendLambda implements Function2 {
    public final AutomationManager manager;

    public AutomationFlowAction(AutomationManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope for the cast to succeed. A new instance tied
        // to the same manager does the work, and Unit is returned whatever invokeSuspend yields.
        AutomationFlowAction action = (AutomationFlowAction) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new AutomationFlowAction(manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwIfFailure runs before the append, so if it throws for the incoming value, nothing
        // is added to the queue.
        ResultUtils.throwIfFailure(o);
        CollectionUtils2.append(manager.queue, DelayedTask.INSTANCE);
        return Unit.INSTANCE;
    }
}
