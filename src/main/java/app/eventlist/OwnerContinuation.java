/*
 * Resume continuation for ParticipantViewModel.loadParticipants. invokeSuspend stores the
 * delivered result, sets the sign bit of label, and re-enters loadParticipants with itself,
 * returning what it returns.
 */
package app.eventlist;

import xg.Continuation2;

public final class OwnerContinuation extends Continuation2 {

   public final ParticipantViewModel owner;
   public Object result;
   public int label;

   public OwnerContinuation(ParticipantViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ParticipantViewModel.loadParticipants(this.owner, this);
   }
}
