package app.config.sync;

import com.dralatia.library.view.model.Club;
import coroutines.Continuation2;

public final class ClubContinuation extends Continuation2 {

   /**
    * savedRepository and club keep the values that deleteClub still needs after a suspension
    * point.
    */
   public ClubSyncRepository savedRepository;

   public Club club;

   public Object result;

   public int label;

   public final ClubSyncRepository repository;

   public ClubContinuation(ClubSyncRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Setting the sign bit on label makes deleteClub treat this call as a resumption with this
      // frame rather than a fresh call.
      return this.repository.deleteClub(null, this);
   }
}
