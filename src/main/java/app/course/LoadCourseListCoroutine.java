/*
 * Suspend lambda that returns the course data from the repository's settings, the same read
 * LoadCourseCoroutine makes. Each invoke creates a fresh instance on the given continuation and
 * starts it with Unit. Nothing inside suspends, so the value from getCourseData is the result.
 */
package app.course;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.ResultUtils;

public final class LoadCourseListCoroutine extends SuspendLambda implements Function2 {
    public final ServiceRepository repository;

    public LoadCourseListCoroutine(ServiceRepository serviceRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadCourseListCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCourseListCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultUtils.throwIfFailure receives the resume value before the settings are read.
        ResultUtils.throwIfFailure(value);
        return this.repository.getSettings().getCourseData();
    }
}
