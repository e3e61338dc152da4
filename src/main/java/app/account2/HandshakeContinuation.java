/*
 * Resumable frame for StanceViewModel.handleAction. invokeSuspend stores the outcome, sets the
 * sign bit of idleState to flag resumption, and re-enters that call with this frame.
 */
package app.account2;

import app.continuation.Continuation2;

public final class HandshakeContinuation extends Continuation2 {
   public int idleState;
   public Object result;
   public final StanceViewModel owner;

   public HandshakeContinuation(StanceViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.idleState |= Integer.MIN_VALUE;
      return this.owner.handleAction(null, this);
   }
}
