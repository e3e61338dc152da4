/*
 * Holds the resume state for a suspended RangeRepository.getRangeByInternalId call, and re-enters
 * that method with itself when the awaited result arrives.
 */
package app.config.sync;

import coroutines.Continuation2;

public final class ClearContinuation extends Continuation2 {

   public Object result;

   public int label;

   public final RangeRepository repository;

   public ClearContinuation(RangeRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this object as a resumed frame, so the callee continues from
      // the saved label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getRangeByInternalId(0, this);
   }
}
