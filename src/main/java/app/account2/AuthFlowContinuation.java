/*
 * Resumable frame for AuthHandler.handle. Its fields carry the call's state across a suspension,
 * and invokeSuspend stores the outcome and re-enters handle with this frame.
 */
package app.account2;

import app.auth.AuthHandler;
import app.continuation.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultWrapper;
import com.dralatia.library.enums.ThirdParty;
import com.dralatia.library.view.model.AuthData;

public final class AuthFlowContinuation extends Continuation2 {
   public Boolean emailInput;
   public ThirdParty thirdParty;
   public AuthData authData;
   public boolean idleState;
   public int intentChannel;
   public Object result;
   public AuthHandler handler;
   public final AuthHandler owner;

   public AuthFlowContinuation(AuthHandler owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit, which marks a resumed frame while the low bits keep the step.
      this.intentChannel |= Integer.MIN_VALUE;
      outcome = this.owner.handle(null, this);
      // The suspension marker is returned as is, so the caller suspends too; any finished value is
      // boxed in ResultWrapper.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         ResultWrapper wrapped = new ResultWrapper(outcome);
         return wrapped;
      }
   }
}
