/*
 * One-argument callback over an ArrayList. For action 0 it runs ScheduleArrayLambda on each item
 * through BatchRunner.instance; otherwise it hands the list to ScheduleManager.loadAll.
 */
package app.automation;

import java.util.ArrayList;

import game.batch.BatchRunner;

import core.Unit;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class AutomationListAction implements Function1 {
    public final int action;
    public final ScheduleManager manager;
    public final ArrayList list;

    public AutomationListAction(ScheduleManager manager, ArrayList list, int action) {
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
                    BatchRunner runner = BatchRunner.instance;
                    ScheduleArrayLambda lambda = new ScheduleArrayLambda(manager, null);
                    Object outcome = runner.processList(list, lambda, continuation);
                    // A finished processList result becomes Unit; only the suspension marker is
                    // passed through.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                // loadAll's result, suspended or finished, is returned unchanged, with the
                // Continuation argument passed along.
                return ScheduleManager.loadAll(this.manager, list, continuation);
        }
    }
}
