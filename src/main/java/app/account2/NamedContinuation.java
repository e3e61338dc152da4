/*
 * Resumable frame for SignupViewModel.validateProfileName. effect keeps a string across a
 * suspension, and invokeSuspend stores the outcome, flags resumption through the sign bit and
 * re-enters that call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class NamedContinuation extends Continuation2 {
   public String effect;
   public int intentChannel;
   public Object result;
   public final SignupViewModel owner;

   public NamedContinuation(SignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validateProfileName(null, this);
   }
}
