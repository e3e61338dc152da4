/*
 * Resume state for InitialDataSaver.saveInitialData. savedSaver and data carry the
 * GetInitialDataResult across a suspension until this frame re-enters the method.
 */
package app.config.sync;

import com.dralatia.library.service.api.system.model.GetInitialDataResult;
import coroutines.Continuation2;

public final class InitialDataRefreshContinuation extends Continuation2 {

   public InitialDataSaver savedSaver;

   public GetInitialDataResult data;

   public Object result;

   public int label;

   public final InitialDataSaver saver;

   public InitialDataRefreshContinuation(InitialDataSaver saver, Continuation2 continuation) {
      super(continuation);
      this.saver = saver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so saveInitialData picks up at the saved label rather
      // than restarting.
      this.label |= Integer.MIN_VALUE;
      return this.saver.saveInitialData(null, this);
   }
}
