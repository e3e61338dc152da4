/*
 * Resume state for CourseConfigSync.applyDrivingChallenges, re-entered with this frame once the
 * awaited result arrives.
 */
package app.config.sync;

import app.model.DefaultItemList;
import java.util.Iterator;
import java.util.List;
import coroutines.Continuation2;

public final class SyncContinuation extends Continuation2 {

   public CourseConfigSync savedSync;

   /**
    * list, iterator and the current DefaultItemList keep the traversal state across a suspension.
    */
   public List list;

   public Iterator iterator;

   public DefaultItemList item;

   public Object result;

   public int label;

   public final CourseConfigSync sync;

   public SyncContinuation(CourseConfigSync sync, Continuation2 continuation) {
      super(continuation);
      this.sync = sync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this frame as resumed, so applyDrivingChallenges continues from the
      // saved step.
      this.label |= Integer.MIN_VALUE;
      return this.sync.applyDrivingChallenges(null, this);
   }
}
