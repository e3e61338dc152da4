/*
 * Resume continuation for StatsViewModel.refreshSkillLevel. invokeSuspend records the result, sets
 * the sign bit of label, and calls refreshSkillLevel with a null first argument and itself.
 */
package app.profile3;

import android.os.Parcelable;

import xg.Continuation2;

public final class ProfileStateContinuation extends Continuation2 {

   public final StatsViewModel owner;
   public Parcelable savedState;
   public Object state;
   public StatsViewModel owner2;
   public Object result;
   public int label;

   public ProfileStateContinuation(StatsViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshSkillLevel(null, this);
   }
}
