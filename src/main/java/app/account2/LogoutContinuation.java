/*
 * Resumable frame for LoginViewModel.startAlternativeLogin. previous keeps a view-model reference
 * across a suspension, and invokeSuspend stores the outcome, flags resumption through the sign bit
 * and re-enters that call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class LogoutContinuation extends Continuation2 {

   public Object result;
   public int intentChannel;
   public LoginViewModel previous;
   public final LoginViewModel owner;

   public LogoutContinuation(LoginViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.startAlternativeLogin(this);
   }
}
