/*
 * Resumable frame for LoginViewModel.authorize. act and effect keep values across a suspension,
 * and invokeSuspend stores the outcome, flags resumption through the sign bit and re-enters that
 * call.
 */
package app.account2;

import app.continuation.Continuation2;

public final class ResolveAuthContinuation extends Continuation2 {

   public Object result;
   public int intentChannel;
   public Object act;
   public final LoginViewModel owner;
   public Object effect;

   public ResolveAuthContinuation(LoginViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.intentChannel |= Integer.MIN_VALUE;
      return this.owner.authorize(null, this);
   }
}
