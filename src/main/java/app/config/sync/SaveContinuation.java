/*
 * Resume state for a suspended SuspendingDispatcher.process call, which re-enters process with
 * this frame when the awaited result comes back.
 */
package app.config.sync;

import app.dispatch3.SuspendingDispatcher;
import kotlin.coroutines.Continuation;
import coroutines.Continuation2;

public final class SaveContinuation extends Continuation2 {

   public Object result;

   public int label;

   public final SuspendingDispatcher dispatcher;

   public SaveContinuation(SuspendingDispatcher dispatcher, Continuation continuation) {
      super(continuation);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit lets process tell that it is continuing this frame rather than handling a new
      // call.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.process(null, this);
   }
}
