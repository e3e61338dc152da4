/*
 * Resumable frame for ProfileNameSignupViewModel.loginWithToken. Its fields carry the call's state
 * across a suspension, and invokeSuspend stores the outcome and re-enters that call with this
 * frame.
 */
package app.account2;

import app.continuation.Continuation2;
import com.dralatia.library.enums.ThirdParty;
import com.dralatia.library.view.model.AuthData;

public final class AuthDataContinuation extends Continuation2 {
   public ThirdParty thirdParty;
   public String token;
   public int intentChannel;
   public Object result;
   public AuthData authData;
   public ProfileNameSignupViewModel repository;
   public final ProfileNameSignupViewModel owner;
   public Object user;

   public AuthDataContinuation(ProfileNameSignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets only the sign bit, which marks a resumed frame while the low bits keep the step.
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.loginWithToken(null, null, null, this);
   }
}
