/*
 * Adapts a Flow to EventFlow: collecting wraps the caller's collector in a SuspendingDispatcher
 * whose code is picked by kind, then collects the source through it.
 */
package app.event.create;

import app.dispatch3.SuspendingDispatcher;
import app.flow.EventFlow;
import app.flow.FlowCollector;
import app.stream.Flow;
import intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import types.Unit;

public final class EventFlowAdapter implements EventFlow {
    public final int kind;

    public EventFlowAdapter(Flow flow, int kind) {
        this.kind = kind;
        this.source = flow;
    }

    public final Flow source;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 gets code 18; every other value, including negatives, falls to the default and
        // gets code 24, so kind 5 uses 24.
        switch (this.kind) {
            case 0: {
                Object result$iv = this.source.collect(new SuspendingDispatcher(flowCollector, 18), continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller also suspends; any
                // finished result is replaced by Unit.INSTANCE.
                return result$iv == CoroutineSingletons.COROUTINE_SUSPENDED ? result$iv : Unit.INSTANCE;
            }
            default: {
                Object result$iv2 = this.source.collect(new SuspendingDispatcher(flowCollector, 24), continuation);
                return result$iv2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result$iv2 : Unit.INSTANCE;
            }
        }
    }
}
