/*
 * Resume state for a suspended FlowDispatcher.emit call, which re-enters emit with this frame when
 * resumed.
 */
package app.config.sync;

import app.flow2.FlowDispatcher;
import kotlin.coroutines.Continuation;
import coroutines.Continuation2;

public final class FetchContinuation extends Continuation2 {

   public Object result;

   public int label;

   public final FlowDispatcher dispatcher;

   public FetchContinuation(FlowDispatcher dispatcher, Continuation continuation) {
      super(continuation);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells emit that this frame is being resumed, so it continues from the saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.emit(null, this);
   }
}
