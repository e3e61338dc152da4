/*
 * Resumable frame for SessionRepository.loadConfigurations. previousStep keeps a repository
 * reference across a suspension, and invokeSuspend stores the outcome, sets the sign bit of
 * pendingIndex and re-enters that call.
 */
package app.ui.fragment;

import app.contacts.SessionRepository;
import app.continuation.Continuation2;

public final class FragmentSuspendContinuation extends Continuation2 {
   public SessionRepository previousStep;
   public int pendingIndex;
   public Object result;
   public final SessionRepository owner;

   public FragmentSuspendContinuation(SessionRepository owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.pendingIndex |= Integer.MIN_VALUE;
      return this.owner.loadConfigurations(this);
   }
}
