/*
 * Resumable frame for ServiceContainer.invoke. invokeSuspend stores the outcome, sets the sign bit
 * of followStep to flag resumption while keeping its step bits, and re-enters invoke with this
 * frame.
 */
package app.coroutines;

import app.continuation.Continuation2;
import app.services.ServiceContainer;
import kotlin.coroutines.Continuation;

public final class ThirdStepContinuation extends Continuation2 {
   public int followStep;
   public Object result;
   public final ServiceContainer owner;

   public ThirdStepContinuation(ServiceContainer owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.followStep |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
