/*
 * Flow that collects its g0_2 source into a SuspendingDispatcher wrapping the downstream
 * collector. kind picks the dispatcher's second argument: 4 for kind 0 and 6 for every other kind.
 * A suspension is passed upward as COROUTINE_SUSPENDED, and completion returns Unit.
 */
package app.state;

import app.dispatch3.SuspendingDispatcher;

import app.flow.Flow;
import app.flow.FlowCollector;
import app.flow.g0_2;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int kind;
    public final g0_2 source;

    public MappedFlow(g0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                SuspendingDispatcher auditWrapper = new SuspendingDispatcher(collector, 4);
                Object result = source.collect(auditWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Example: kind 1, as CombinedStateLambda uses it, lands here with 6.
            default: {
                SuspendingDispatcher dispatcher = new SuspendingDispatcher(collector, 6);
                Object result = source.collect(dispatcher, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
