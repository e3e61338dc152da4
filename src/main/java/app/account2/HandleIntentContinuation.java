/*
 * Resumable frame for AccountViewModel.loadSession. invokeSuspend stores the outcome and re-enters
 * loadSession with this frame, then returns the suspension marker unchanged or a finished value
 * boxed in ResultWrapper.
 */
package app.account2;

import app.continuation.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultWrapper;

public final class HandleIntentContinuation extends Continuation2 {
   public int idleState;
   public Object result;
   public final AccountViewModel owner;

   public HandleIntentContinuation(AccountViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit and keeps the step in the low bits.
      this.idleState |= Integer.MIN_VALUE;
      outcome = this.owner.loadSession(this);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         ResultWrapper wrapped = new ResultWrapper(outcome);
         return wrapped;
      }
   }
}
