/*
 * Resumable frame for SignupViewModel.validateSignupForm that keeps the form state, two text-field
 * states and an earlier result across suspensions; invokeSuspend stores the outcome and re-enters
 * that call.
 */
package app.account2;

import app.continuation.Continuation2;
import app.input.TextFieldState;

public final class FlowContinuation extends Continuation2 {
   public SignupViewModel repository;
   public Object firstResult;
   public SignUpState flow;
   public TextFieldState session;
   public TextFieldState otherSession;
   public int intentChannel;
   public Object result;
   public final SignupViewModel owner;

   public FlowContinuation(SignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit to flag a resumed frame.
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validateSignupForm(null, this);
   }
}
