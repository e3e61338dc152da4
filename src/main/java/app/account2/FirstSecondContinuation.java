/*
 * Resumable frame for SignupViewModel.validatePasswordField. first and second keep view-model
 * references across a suspension, and invokeSuspend stores the outcome and re-enters that call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class FirstSecondContinuation extends Continuation2 {

   public Object result;
   public int intentChannel;
   public SignupViewModel first;
   public final SignupViewModel owner;
   public SignupViewModel second;

   public FirstSecondContinuation(SignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit to flag a resumed frame.
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validatePasswordField(this);
   }
}
