/*
 * Stores the resume state for LocationRouteService.executeRequest. When resumed, invokeSuspend
 * keeps the incoming value in result, marks label and calls executeRequest again with this
 * continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteRequestContinuation extends ContinuationImpl {
    public final LocationRouteService source;
    public int label;
    public Object result;

    public ExecuteRequestContinuation(LocationRouteService locationRouteService, ContinuationImpl completion) {
        super(completion);
        this.source = locationRouteService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.executeRequest(null, this);
        // A finished value comes back wrapped in kotlin.Result, while the suspended marker is
        // returned as is.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
