/*
 * Resume continuation for StatsViewModel.loadAccount. invokeSuspend records the result, sets the
 * sign bit of label while keeping the lower bits, and re-enters loadAccount with itself.
 */
package app.profile3;

import xg.Continuation2;

public final class ProfileFifthStepContinuation extends Continuation2 {

   public final StatsViewModel owner;
   public Object result;
   public StatsViewModel owner2;
   public int label;

   public ProfileFifthStepContinuation(StatsViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StatsViewModel.loadAccount(this.owner, this);
   }
}
