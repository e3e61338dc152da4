/*
 * Adapts a SourceFlow to an EventFlow. Each downstream collector is wrapped in a
 * SuspendingDispatcher whose mode code is picked from kind, and the source is collected into that
 * wrapper. The result is either the coroutine suspension marker, passed straight up, or Unit once
 * collection ends.
 */
package app.config.sync;

import app.dispatch3.SuspendingDispatcher;
import app.flow.EventFlow;
import app.flow.FlowCollector;
import app.flow.SourceFlow;
import kotlin.coroutines.Continuation;
import core.Unit;
import intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements EventFlow {

   public final int kind;

   public final SourceFlow source;

   public CollectorAdapter(SourceFlow source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   // Wraps the collector in a dispatcher whose mode depends on the kind.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Kind 0 uses mode 21 and kind 1 uses 22. Any other kind, for example 5, falls to the
      // default and gets 23.
      switch (this.kind) {
         case 0:
            SuspendingDispatcher firstDispatcher = new SuspendingDispatcher(collector, 21);
            Object firstResult = this.source.collect(firstDispatcher, continuation);
            // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend too; any other value
            // means collection finished.
            return firstResult == CoroutineSingletons.COROUTINE_SUSPENDED ? firstResult : Unit.INSTANCE;
         case 1:
            SuspendingDispatcher secondDispatcher = new SuspendingDispatcher(collector, 22);
            Object secondResult = this.source.collect(secondDispatcher, continuation);
            return secondResult == CoroutineSingletons.COROUTINE_SUSPENDED ? secondResult : Unit.INSTANCE;
         default:
            SuspendingDispatcher thirdDispatcher = new SuspendingDispatcher(collector, 23);
            Object thirdResult = this.source.collect(thirdDispatcher, continuation);
            return thirdResult == CoroutineSingletons.COROUTINE_SUSPENDED ? thirdResult : Unit.INSTANCE;
      }
   }
}
