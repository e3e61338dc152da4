/*
 * Suspend lambda that turns one ClubViewHolderImpl into a combined flow. It reads the holder's
 * snapshot and picks three inputs, each either a live flow from StateHolder or a value wrapped in
 * bi.j_2. It passes them with a CombineLambda to bi.r_2.j. invoke makes a fresh instance bound to
 * its argument through create and runs it at once.
 */
package app.state;

import app.snapshot.PendingAction;
import app.snapshot.StateSnapshot;

import app.flow.Flow;

import Eg.Function2;

import kotlin.coroutines.Continuation;

import rg.Result;
import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class CombinedStateLambda extends SuspendLambda implements Function2 {
    public final StateHolder holder;
    public Object value;

    public CombinedStateLambda(StateHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CombinedStateLambda) create((ClubViewHolderImpl) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CombinedStateLambda lambda = new CombinedStateLambda(holder, continuation);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c7.e6_2.d(result);
        ClubViewHolderImpl holderValue = (ClubViewHolderImpl) value;
        StateSnapshot snapshot = holderValue.snapshot;

        PendingAction pendingAction = snapshot.pending;
        // A missing pending action counts as inactive. The same flag is handed on to
        // CombineLambda.
        boolean hasActivePendingAction = pendingAction != null && pendingAction.active;

        // Example: loading false with an active pending action gives hasTrigger true, so the live
        // events flow is used.
        boolean hasTrigger = snapshot.loading || hasActivePendingAction;

        sg.x_2 triggerEvent = sg.x_2.a;

        Flow triggerFlow;
        if (hasTrigger) {
            triggerFlow = holder.eventsHolder.events;
        } else {
            triggerFlow = new bi.j_2(0, new Result(triggerEvent));
        }

        Flow updatesFlow;
        if (snapshot.hasQueue) {
            updatesFlow = holder.flows.queueFlow;
        } else {
            updatesFlow = new bi.j_2(0, new Result(sg.w_2.a));
        }

        Flow sourceFlow;
        if (snapshot.hasSource) {
            // A present source is read through MappedFlow with kind 1. That wraps each collector
            // in a SuspendingDispatcher with second argument 6.
            sourceFlow = new MappedFlow(holder.flows.sourceFlow, 1);
        } else {
            sourceFlow = new bi.j_2(0, triggerEvent);
        }

        return bi.r_2.j(triggerFlow, updatesFlow, sourceFlow, new CombineLambda(holderValue, holder, hasActivePendingAction, null));
    }
}
