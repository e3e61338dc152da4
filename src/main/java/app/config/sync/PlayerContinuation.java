/*
 * Resume state for CourseConfigSync.replaceStoredCourses. savedSync and list survive a suspension
 * until this frame re-enters the method.
 */
package app.config.sync;

import java.util.List;
import coroutines.Continuation2;

public final class PlayerContinuation extends Continuation2 {

   public CourseConfigSync savedSync;

   public List list;

   public Object result;

   public int label;

   public final CourseConfigSync sync;

   public PlayerContinuation(CourseConfigSync sync, Continuation2 continuation) {
      super(continuation);
      this.sync = sync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so replaceStoredCourses continues at the stored label.
      this.label |= Integer.MIN_VALUE;
      return this.sync.replaceStoredCourses(null, this);
   }
}
