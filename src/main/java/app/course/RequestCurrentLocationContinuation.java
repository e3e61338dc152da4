/*
 * Resume state for LocationRouteService.requestCurrentLocation, with L$0 as a saved slot for a
 * service reference. invokeSuspend records the resumed value, flags label and calls
 * requestCurrentLocation again with this continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestCurrentLocationContinuation extends ContinuationImpl {
    public LocationRouteService L$0;
    public int label;
    public final LocationRouteService source;
    public Object value;

    public RequestCurrentLocationContinuation(LocationRouteService locationRouteService, ContinuationImpl completion) {
        super(completion);
        this.source = locationRouteService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.requestCurrentLocation(this);
        // The suspended marker is returned unchanged; any finished value comes back inside
        // kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
