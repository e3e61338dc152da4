/*
 * Two-argument suspend block that keeps a ScheduleDriver's task running: each call starts a new
 * ScheduleDriverTask in the driver's scope unless the previous job is still active.
 */
package app.automation;

import core.Unit;

import coroutines.CoroutineLauncher;
import coroutines.Job;

import app.flow.FlowCollector;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.ui5.ResultUtils;

import suspend.SuspendLambda;

public final class AutomationDelayAction extends SuspendLambda implements Function2 {
    public final ScheduleDriver driver;

    public AutomationDelayAction(ScheduleDriver driver, Continuation continuation) {
        super(2, continuation);
        this.driver = driver;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Builds a fresh copy bound to the same driver, runs it to completion and always returns
        // Unit. The first argument must be a FlowCollector, or the cast fails.
        AutomationDelayAction action = (AutomationDelayAction) create((FlowCollector) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new AutomationDelayAction(driver, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(o);
        ScheduleDriver driver = this.driver;
        Job job = driver.job;
        // start the driver task unless one is still running
        if (job == null || !job.isActive()) {
            ScheduleDriverTask task = new ScheduleDriverTask(driver, null);
            driver.job = CoroutineLauncher.launch(driver.scope, null, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
