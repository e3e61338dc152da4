/*
 * Resumable frame for FlowDispatcher.emit. collector is kept across a suspension, and
 * invokeSuspend stores the outcome, sets the sign bit of followStep to flag resumption and
 * re-enters emit with this frame.
 */
package app.coroutines;

import app.continuation.Continuation2;
import app.flow.FlowCollector;
import app.flow2.FlowDispatcher;
import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends Continuation2 {
   public int followStep;
   public Object result;
   public FlowCollector collector;
   public final FlowDispatcher owner;

   public SecondStepContinuation(FlowDispatcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.followStep |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
