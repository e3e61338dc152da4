/*
 * Resume continuation for FlowDispatcher.emit. invokeSuspend saves the delivered result, sets the
 * sign bit of label, and calls emit again with a null value and itself.
 */
package app.profile3;

import app.flow2.FlowDispatcher;

import kotlin.coroutines.Continuation;

import xg.Continuation2;

public final class FlowResumeContinuation extends Continuation2 {

   public final FlowDispatcher owner;
   public Object result;
   public int label;

   public FlowResumeContinuation(FlowDispatcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
