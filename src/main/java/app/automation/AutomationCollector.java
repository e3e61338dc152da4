/*
 * Flow collector that routes emitted values to an AutomationManager according to an action code,
 * and drops values once its scope is no longer active. Code 0 passes repository items to collect.
 * Code 1 forwards schedule events to the manager's events flow. Any other code watches a Boolean
 * and stops the scheduler when the value is false.
 */
package app.automation;

import core.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import app.flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import repository.RepositoryItem;

public final class AutomationCollector implements FlowCollector {
    public final int action;
    public final CoroutineScope scope;
    public final AutomationManager manager;

    public AutomationCollector(CoroutineScope scope, AutomationManager manager, int action) {
        this.action = action;
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (action) {
            case 0:
                {
                    RepositoryItem item = (RepositoryItem) value;
                    boolean active = CoroutineLauncher.isActive(scope);
                    Object outcome = Unit.INSTANCE;
                    if (active) {
                        Object collected = AutomationManager.collect(manager, item, continuation);
                        // Only the suspension marker is passed on; any completed result from
                        // collect is replaced by Unit.
                        if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            outcome = collected;
                        }
                    }
                    return outcome;
                }
            case 1:
                {
                    ScheduleEvent event = (ScheduleEvent) value;
                    boolean active = CoroutineLauncher.isActive(scope);
                    Object outcome = Unit.INSTANCE;
                    if (active) {
                        Object emitted = manager.events.emit(event, continuation);
                        if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            outcome = emitted;
                        }
                    }
                    return outcome;
                }
            default:
                {
                    boolean enabled = (Boolean) value;
                    // True values are ignored, and so is false once the scope has stopped. While
                    // the scope is active, stop is called for every false, including repeats.
                    if (CoroutineLauncher.isActive(scope) && !enabled) {
                        manager.scheduler.stop();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
