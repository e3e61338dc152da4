/*
 * ContinuationImpl for KeyFilterCollector.collect. On resumption it puts the delivered value in
 * result and calls collect with a null first argument and this object. label is its only other
 * state.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of KeyFilterCollector.collect.
public final class SuspendContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final KeyFilterCollector owner;

    public SuspendContinuationF(KeyFilterCollector keyFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner = keyFilterCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label without touching the rest, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
