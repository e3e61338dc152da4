/*
 * Carries the resume state of LocationRouteService.checkLocationSettings2. On resume,
 * invokeSuspend saves the delivered value, flags label and re-enters that method with this object
 * as its continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckLocationSettingsContinuation extends ContinuationImpl {
    public final LocationRouteService source;
    public int label;
    public Object result;

    public CheckLocationSettingsContinuation(LocationRouteService locationRouteService, ContinuationImpl completion) {
        super(completion);
        this.source = locationRouteService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.checkLocationSettings2(this);
        // The suspended marker is passed up unwrapped, so the caller also stays suspended; any
        // other value is wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
