/*
 * Continuation for the static RequestHelpers.callRpc: it keeps the resumed value and flagged
 * label, calls callRpc with a null argument and itself, and wraps any non-suspended result in
 * ResultWrapper.
 */
package app.wifi;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

import kotlin.coroutines.Continuation;

public final class MeasureContinuation extends Continuation2 {

    public Object result;
    public int label;

    public MeasureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object aCallRpc = RequestHelpers.callRpc(null, this);
        return aCallRpc == SuspendSignal.COROUTINE_SUSPENDED ? aCallRpc : new ResultWrapper(aCallRpc);
    }
}
