/*
 * Suspension state object for TaskProcessor.process. It records the resumed result and state, then
 * re-enters process.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends xg.c_2 {
    public Object result;
    public int state;
    public final TaskProcessor this$0;

    public SuspendContinuation(TaskProcessor processor, Continuation continuation) {
        super(continuation);
        this.this$0 = processor;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        this.this$0.process(null, this);
        // The suspension marker is returned whatever process returns, so its result is not
        // propagated from here.
        return wg.a_2.COROUTINE_SUSPENDED;
    }
}
