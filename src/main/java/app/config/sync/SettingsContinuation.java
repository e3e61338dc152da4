/*
 * Resume state for ClubSyncRepository.syncGameShots, re-entered with this frame when the awaited
 * result arrives.
 */
package app.config.sync;

import coroutines.Continuation2;

public final class SettingsContinuation extends Continuation2 {

   public ClubSyncRepository savedRepository;

   /**
    * These three strings and two flags keep the call's arguments and locals alive across a
    * suspension.
    */
   public String firstText;

   public String secondText;

   public String thirdText;

   public boolean firstFlag;

   public boolean secondFlag;

   public Object result;

   public int label;

   public final ClubSyncRepository repository;

   public SettingsContinuation(ClubSyncRepository repository, Continuation2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so syncGameShots continues from the stored label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.syncGameShots(null, null, false, false, null, null, this);
   }
}
