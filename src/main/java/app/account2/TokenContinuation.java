/*
 * Resumable frame for ProfileNameSignupViewModel.validateCurrentName. token and repository are
 * kept across a suspension, and invokeSuspend stores the outcome, flags resumption through the
 * sign bit and re-enters that call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class TokenContinuation extends Continuation2 {
   public String token;
   public int intentChannel;
   public Object result;
   public ProfileNameSignupViewModel repository;
   public final ProfileNameSignupViewModel owner;

   public TokenContinuation(ProfileNameSignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.validateCurrentName(this);
   }
}
