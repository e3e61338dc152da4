/*
 * Resume state for ClubSyncRepository.updateClubs, re-entered with this frame when resumed.
 */
package app.config.sync;

import java.util.Iterator;
import java.util.List;
import coroutines.Continuation2;

public final class ListContinuation extends Continuation2 {

   public ClubSyncRepository savedRepository;

   /**
    * Two lists and an iterator carry the method's in-progress traversal across a suspension.
    */
   public List firstList;

   public Iterator iterator;

   public List secondList;

   public Object result;

   public int label;

   public final ClubSyncRepository repository;

   public ListContinuation(ClubSyncRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this frame as resumed, so updateClubs continues from the stored label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateClubs(null, this);
   }
}
