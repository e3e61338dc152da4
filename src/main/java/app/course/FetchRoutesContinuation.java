/*
 * Resume state for LocationRouteService.fetchRoutes. invokeSuspend records the value it resumes
 * with, flags label and calls fetchRoutes again, passing this object as the continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRoutesContinuation extends ContinuationImpl {
    public final LocationRouteService source;
    public int label;
    public Object result;

    public FetchRoutesContinuation(LocationRouteService locationRouteService, ContinuationImpl completion) {
        super(completion);
        this.source = locationRouteService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.fetchRoutes(null, null, this);
        // The suspended marker goes back unchanged; any finished value is wrapped in
        // kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
