/*
 * Resume continuation for StatsViewModel.loadProfileSummary. invokeSuspend records the result,
 * sets the sign bit of label, and calls loadProfileSummary again with itself.
 */
package app.profile3;

import app.model.SessionRecap;

import rg.ResultWrapper;

import wg.CoroutineSingletons;

import xg.Continuation2;

public final class ProfileLoadSuspendContinuation extends Continuation2 {

   public final StatsViewModel owner;
   public SessionRecap profile;
   public Object result;
   public StatsViewModel owner2;
   public int label;

   public ProfileLoadSuspendContinuation(StatsViewModel owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.loadProfileSummary(this);
      // The suspension marker passes through unchanged; any other value is wrapped in a
      // ResultWrapper before it is returned.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED?value:new ResultWrapper(value);
   }
}
