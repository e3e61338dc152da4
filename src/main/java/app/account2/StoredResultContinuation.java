/*
 * Resumable frame for SignupViewModel.signUp that keeps two UserProfileData values and two earlier
 * results across suspensions; invokeSuspend stores the outcome, sets the sign bit of idleState and
 * re-enters signUp.
 */
package app.account2;

import app.continuation.Continuation2;

public final class StoredResultContinuation extends Continuation2 {
   public Object firstResult;
   public UserProfileData first;
   public UserProfileData second;
   public int idleState;
   public Object result;
   public Object secondResult;
   public final SignupViewModel owner;

   public StoredResultContinuation(SignupViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.idleState |= Integer.MIN_VALUE;
      return this.owner.signUp(null, this);
   }
}
