/*
 * Resumable frame for ContactApiClient.authenticate. thirdParty and repository carry state across
 * a suspension, and invokeSuspend stores the outcome, flags resumption and re-enters that call
 * with this frame.
 */
package app.account2;

import app.channel.ContactApiClient;
import app.continuation.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultWrapper;
import com.dralatia.library.enums.ThirdParty;

public final class ThirdPartyAuthContinuation extends Continuation2 {
   public ThirdParty thirdParty;
   public int idleState;
   public Object result;
   public ContactApiClient repository;
   public final ContactApiClient owner;

   public ThirdPartyAuthContinuation(ContactApiClient owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.idleState |= Integer.MIN_VALUE;
      outcome = this.owner.authenticate(null, null, null, this);
      // The suspension marker is returned unchanged, so the caller suspends too; any finished
      // value is boxed in ResultWrapper.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         ResultWrapper wrapped = new ResultWrapper(outcome);
         return wrapped;
      }
   }
}
