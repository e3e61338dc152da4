/*
 * Suspend lambda that passes each ClubViewModel it receives to owner.getViewModel().handle. invoke
 * builds a bound instance through create, runs it at once and returns Unit.
 */
package app.state;

import Eg.Function2;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class StateCollector extends SuspendLambda implements Function2 {
    public Object event;
    public final ViewModelOwner owner;

    public StateCollector(ViewModelOwner owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateCollector collector = (StateCollector) create((ClubViewModel) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateCollector collector = new StateCollector(owner, completion);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c7.e6_2.d(result);
        // The field called event holds the ClubViewModel given to invoke and is cast back here.
        ClubViewModel event = (ClubViewModel) this.event;
        // getViewModel is called on every run, so each value reaches whatever view model the owner
        // returns at that moment.
        owner.getViewModel().handle(event);
        return Unit.INSTANCE;
    }
}
