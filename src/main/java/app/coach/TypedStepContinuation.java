/*
 * Carries the resume state of a suspended StateCollectorWrapper.emit call. invokeSuspend stores
 * the resume value in result, sets bit 0x80000000 of label and calls emit again with a null value
 * and itself.
 */
package app.coach;

import kotlin.coroutines.Continuation;

import coroutines.jvm.Continuation2;

public final class TypedStepContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final StateCollectorWrapper collector;

    public TypedStepContinuation(StateCollectorWrapper collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
