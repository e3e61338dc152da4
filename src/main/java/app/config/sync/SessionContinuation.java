/*
 * Resume state for ClubSyncRepository.saveGameSessions. savedRepository and list carry values
 * across a suspension until this frame re-enters the method.
 */
package app.config.sync;

import java.util.List;
import coroutines.Continuation2;

public final class SessionContinuation extends Continuation2 {

   public ClubSyncRepository savedRepository;

   public List list;

   public Object result;

   public int label;

   public final ClubSyncRepository repository;

   public SessionContinuation(ClubSyncRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells saveGameSessions that it is being resumed and should continue at the
      // saved label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveGameSessions(null, this);
   }
}
