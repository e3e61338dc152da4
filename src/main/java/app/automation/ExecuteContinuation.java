/*
 * State kept across suspensions of AutomationEngine.execute: slots for the engine, holder,
 * execution info, schedule and block, plus the resume result and the label.
 */
package app.automation;

import execution.ExecutionInfo;

import functions.Function2;

import schedule.ScheduleHolder;

import suspend.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public AutomationEngine savedEngine;
    public AutomationHolder savedHolder;
    public ExecutionInfo savedInfo;
    public ScheduleHolder savedSchedule;
    public Function2 savedBlock;
    public Object result;
    public int label;
    public final AutomationEngine owner;

    public ExecuteContinuation(AutomationEngine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Resuming calls execute on the owning engine with five nulls and this object, and returns
        // its value as is.
        return owner.execute(null, null, null, null, null, this);
    }
}
