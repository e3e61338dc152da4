/*
 * Resumable frame for ProfileManager.updateAcceptance. invokeSuspend stores the outcome and
 * re-enters that call with false and this frame, then returns the suspension marker unchanged or a
 * finished value boxed in ResultWrapper.
 */
package app.account2;

import app.continuation.Continuation2;
import app.coroutine.ProfileManager;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultWrapper;

public final class CheckGdoContinuation extends Continuation2 {

   public Object result;
   public int label;
   public final ProfileManager owner;

   public CheckGdoContinuation(ProfileManager owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit and keeps the step in the low bits.
      this.label |= Integer.MIN_VALUE;
      outcome = this.owner.updateAcceptance(false, this);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         ResultWrapper wrapped = new ResultWrapper(outcome);
         return wrapped;
      }
   }
}
