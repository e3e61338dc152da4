/*
 * One-argument callback that takes a Continuation and runs a batch step over a fixed list through
 * BatchRunner.instance. The action code chooses which per-item lambda is built from the
 * ScheduleManager.
 */
package app.automation;

import java.util.List;

import game.batch.BatchRunner;

import core.Unit;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class AutomationMapAction implements Function1 {
    public final int action;
    public final ScheduleManager manager;
    public final List list;

    public AutomationMapAction(ScheduleManager manager, List list, int action) {
        this.action = action;
        this.manager = manager;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        int action = this.action;
        Continuation continuation = (Continuation) o;
        switch (action) {
            case 0:
                {
                    ScheduleManager manager = this.manager;
                    // Calling getClass on a null manager throws a NullPointerException here,
                    // before any lambda is built; the default branch has no such check.
                    manager.getClass();
                    BatchRunner runner = BatchRunner.instance;
                    ScheduleBatchLambda lambda = new ScheduleBatchLambda(manager, null);
                    Object outcome = runner.processList(this.list, lambda, continuation);
                    // processList's completed value is discarded and replaced by Unit, while a
                    // suspension marker is returned so the caller can wait.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 1:
                {
                    ScheduleManager manager = this.manager;
                    manager.getClass();
                    BatchRunner runner = BatchRunner.instance;
                    // Same as action 0, but with ScheduleEntryLambda.
                    ScheduleEntryLambda lambda = new ScheduleEntryLambda(manager, null);
                    Object outcome = runner.processList(this.list, lambda, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    ScheduleManager manager = this.manager;
                    BatchRunner runner = BatchRunner.instance;
                    ScheduleMapLambda lambda = new ScheduleMapLambda(manager, null);
                    // For any code other than 0 and 1, the mapList result is returned as is, not
                    // replaced by Unit.
                    return runner.mapList(this.list, lambda, continuation);
                }
        }
    }
}
