/*
 * Resume continuation for EventCallHandler.handle. invokeSuspend records the delivered result,
 * sets the sign bit of label, then calls handle again with a null value and itself and returns
 * that call's result.
 */
package app.eventlist;

import kotlin.coroutines.Continuation;

import kf.EventCallHandler;

import xg.Continuation2;

public final class SuspendCallContinuation extends Continuation2 {

   public final EventCallHandler owner;
   public Object result;
   public int label;

   public SuspendCallContinuation(EventCallHandler owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
