/*
 * Resume state for RangeRepository.getRangeById, which re-enters that method with this frame when
 * the awaited value arrives.
 */
package app.config.sync;

import coroutines.Continuation2;

public final class ObserveContinuation extends Continuation2 {

   public Object result;

   public int label;

   public final RangeRepository repository;

   public ObserveContinuation(RangeRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells getRangeById that it is being resumed with this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getRangeById(null, this);
   }
}
