/*
 * Suspend lambda that reads closest-to-pin configurations from the course DAO, reached through the
 * local source of the repository's settings. Each invoke builds a fresh instance through create
 * and runs it once with Unit, so no state carries over between calls. The body has no suspension
 * point and returns the DAO's answer directly.
 */
package app.course;

import app.ui5.ResultUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAllCoursesCoroutine extends SuspendLambda implements Function2 {
    public final ServiceRepository repository;

    public LoadAllCoursesCoroutine(ServiceRepository serviceRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadAllCoursesCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadAllCoursesCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming value goes to ResultUtils.throwIfFailure before any read.
        ResultUtils.throwIfFailure(value);
        return this.repository.getSettings().localSource.courseDao.getClosestToPinConfigurations();
    }
}
