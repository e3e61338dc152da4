/*
 * Resumable frame for LoginViewModel.buildKeycloakRequest. invokeSuspend stores the outcome, sets
 * the sign bit of intentChannel to flag resumption, and re-enters that call with this frame.
 */
package app.account2;

import app.continuation.Continuation2;

public final class SaveAuthContinuation extends Continuation2 {

   public Object result;
   public int intentChannel;
   public final LoginViewModel owner;

   public SaveAuthContinuation(LoginViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.buildKeycloakRequest(this);
   }
}
