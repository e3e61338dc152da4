/*
 * Resume state for CourseConfigSync.replaceVirtualCourses. savedSync and the two lists are kept
 * across a suspension until this frame re-enters the method.
 */
package app.config.sync;

import java.util.List;
import coroutines.Continuation2;

public final class UpdateContinuation extends Continuation2 {

   public CourseConfigSync savedSync;

   public List firstList;

   public List secondList;

   public Object result;

   public int label;

   public final CourseConfigSync sync;

   public UpdateContinuation(CourseConfigSync sync, Continuation2 continuation) {
      super(continuation);
      this.sync = sync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells replaceVirtualCourses that it is resuming, so it picks up at the stored
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.sync.replaceVirtualCourses(null, null, this);
   }
}
