/*
 * Suspend lambda that returns the course data held by the repository's settings. invoke makes a
 * new instance via create, bound to the given continuation, and starts it with Unit. The body
 * never suspends, so the value from getCourseData is the coroutine's whole result.
 */
package app.course;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.ResultUtils;

public final class LoadCourseCoroutine extends SuspendLambda implements Function2 {
    public final ServiceRepository repository;

    public LoadCourseCoroutine(ServiceRepository serviceRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadCourseCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its first argument and copies only the repository.
        return new LoadCourseCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(value);
        return this.repository.getSettings().getCourseData();
    }
}
