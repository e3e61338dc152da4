/*
 * Resume state for CourseConfigSync.applyInitialData. savedSync and data keep the
 * GetInitialDataResult across a suspension until the method is re-entered here.
 */
package app.config.sync;

import com.dralatia.library.service.api.system.model.GetInitialDataResult;
import coroutines.Continuation2;

public final class InitialDataContinuation extends Continuation2 {

   public CourseConfigSync savedSync;

   public GetInitialDataResult data;

   public Object result;

   public int label;

   public final CourseConfigSync sync;

   public InitialDataContinuation(CourseConfigSync sync, Continuation2 continuation) {
      super(continuation);
      this.sync = sync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as a resumed frame, so applyInitialData continues from the stored
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.sync.applyInitialData(null, this);
   }
}
