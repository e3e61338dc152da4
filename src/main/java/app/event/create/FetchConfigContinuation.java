/*
 * Holds the suspended state of a Dispatcher.fetchConfig call; on resume it stores the result and
 * calls fetchConfig again, passing null for the five value arguments and itself as the
 * continuation.
 */
package app.event.create;

import app.core3.Dispatcher;
import app.event2.SuspendFailure;
import coroutines.ContinuationImpl;

public final class FetchConfigContinuation extends ContinuationImpl {
    public Dispatcher L$0;
    public int label;
    public Object result;
    public final Dispatcher this$0;

    public FetchConfigContinuation(Dispatcher this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws SuspendFailure {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(null, null, null, null, null, this);
    }
}
