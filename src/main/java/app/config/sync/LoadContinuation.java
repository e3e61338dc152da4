/*
 * Resume state for a suspended FlowDispatcher.emit call, which re-enters emit with this frame once
 * the awaited result arrives.
 */
package app.config.sync;

import app.flow2.FlowDispatcher;
import kotlin.coroutines.Continuation;
import coroutines.Continuation2;

public final class LoadContinuation extends Continuation2 {

   public Object result;

   public int label;

   public final FlowDispatcher dispatcher;

   public LoadContinuation(FlowDispatcher dispatcher, Continuation continuation) {
      super(continuation);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit lets emit tell a resumption apart from a new call.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.emit(null, this);
   }
}
