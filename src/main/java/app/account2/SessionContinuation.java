/*
 * Resumable frame for ProfileNameSignupViewModel.validateProfileName. A text-field state, an
 * EnterProfileNameState and a token are kept across a suspension, and invokeSuspend stores the
 * outcome, flags resumption through the sign bit and re-enters that call.
 */
package app.account2;

import app.continuation.Continuation2;
import app.input.TextFieldState;

public final class SessionContinuation extends Continuation2 {

   public TextFieldState session;
   public EnterProfileNameState config;
   public String token;
   public int intentChannel;
   public Object result;
   public final ProfileNameSignupViewModel owner;

   public SessionContinuation(ProfileNameSignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validateProfileName(null, null, this);
   }
}
