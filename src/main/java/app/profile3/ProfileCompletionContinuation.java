/*
 * Resume continuation for StatsViewModel.checkShortcut. invokeSuspend stores the delivered value,
 * sets the sign bit of label, and re-enters checkShortcut with itself.
 */
package app.profile3;

import xg.Continuation2;

public final class ProfileCompletionContinuation extends Continuation2 {

   public final StatsViewModel owner;
   public Object result;
   public Object value;
   public int label;

   public ProfileCompletionContinuation(StatsViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return StatsViewModel.checkShortcut(this.owner, this);
   }
}
