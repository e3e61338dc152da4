/*
 * Resumable frame for ProfileNameSignupViewModel.authenticate. The third party, token, user and
 * repository are kept across a suspension, and invokeSuspend stores the outcome and re-enters that
 * call with this frame.
 */
package app.account2;

import app.continuation.Continuation2;
import com.dralatia.library.enums.ThirdParty;

public final class ThirdPartyLoginContinuation extends Continuation2 {
   public ThirdParty thirdParty;
   public String token;
   public int intentChannel;
   public Object result;
   public ProfileNameSignupViewModel repository;
   public final ProfileNameSignupViewModel owner;
   public Object user;

   public ThirdPartyLoginContinuation(ProfileNameSignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit and keeps the step in the low bits.
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.authenticate(null, null, null, this);
   }
}
