/*
 * Suspend lambda that writes each Event it receives to the UALog verbose log with a "! " prefix.
 * invoke builds a new instance holding the event through create and runs its body at once. It
 * returns Unit whatever the body returns.
 */
package app.state;

import com.urbanairship.UALog;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EventLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;

    public EventLogLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EventLogLambda lambda = (EventLogLambda) create((Event) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EventLogLambda lambda = new EventLogLambda(2, completion);
        lambda.event = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before anything is logged.
        kotlin.ResultKt.throwOnFailure(result);
        UALog.v("! " + ((Event) event));
        return Unit.INSTANCE;
    }
}
