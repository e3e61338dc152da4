/*
 * Suspend lambda that returns the course summaries from the repository's settings. Each invoke
 * creates a fresh instance tied to the supplied continuation and runs invokeSuspend with Unit.
 * Nothing inside suspends, so the answer from getCourseSummaries is returned straight away.
 */
package app.course;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.ResultUtils;

public final class LoadCourseCountCoroutine extends SuspendLambda implements Function2 {
    public final ServiceRepository repository;

    public LoadCourseCountCoroutine(ServiceRepository serviceRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadCourseCountCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCourseCountCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The value is first passed to ResultUtils.throwIfFailure, so the read only happens after
        // that check returns.
        ResultUtils.throwIfFailure(value);
        return this.repository.getSettings().getCourseSummaries();
    }
}
