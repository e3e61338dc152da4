/*
 * Resume state for CourseConfigSync.applyClosestToPinConfigs. savedSync and list are kept across a
 * suspension until this frame re-enters the method.
 */
package app.config.sync;

import java.util.List;
import coroutines.Continuation2;

public final class ProfileContinuation extends Continuation2 {

   public CourseConfigSync savedSync;

   public List list;

   public Object result;

   public int label;

   public final CourseConfigSync sync;

   public ProfileContinuation(CourseConfigSync sync, Continuation2 continuation) {
      super(continuation);
      this.sync = sync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so applyClosestToPinConfigs continues from the saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.sync.applyClosestToPinConfigs(null, this);
   }
}
