/*
 * Resumes StateCollectorWrapper.collect. s stores the incoming result, flags label, and returns
 * whatever collect returns when called with a null first argument and this continuation.
 */
package app.form.flow;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

public final class CallContinuation extends xg.c_2 {
   public int label;
   public Object result;
   public final StateCollectorWrapper delegate;
   
   public CallContinuation(StateCollectorWrapper delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.delegate.collect(null, this);
   }
}
