/*
 * Keeps result and label for ServiceContainer.a between calls. s stores the delivered object, sets
 * the sign bit of label, and calls owner.a again with a null first argument and this object.
 */
package app.coroutine4;

import app.services.ServiceContainer;

import kotlin.coroutines.Continuation;

public final class SuspendContinuationB extends xg.c_2 {
    public Object result;
    public int label;
    public final ServiceContainer owner;

    public SuspendContinuationB(ServiceContainer serviceContainer, Continuation continuation) {
        super(continuation);
        this.owner = serviceContainer;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
