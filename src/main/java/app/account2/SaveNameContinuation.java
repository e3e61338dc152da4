/*
 * Resumable frame for SignupViewModel.validateEmail. effect keeps a string across a suspension,
 * and invokeSuspend stores the outcome, flags resumption through the sign bit and re-enters that
 * call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class SaveNameContinuation extends Continuation2 {
   public String effect;
   public int intentChannel;
   public Object result;
   public final SignupViewModel owner;

   public SaveNameContinuation(SignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validateEmail(null, this);
   }
}
