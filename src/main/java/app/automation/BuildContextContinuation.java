/*
 * Continuation for AutomationEngine.buildContext that keeps schedule, metadata, strings, JSON and
 * a flag between suspensions, and turns a finished call into a Result.
 */
package app.automation;

import core.Result;

import intrinsics.CoroutineSingletons;

import json.JsonElement;

import metadata.MetadataHolder;

import schedule.ScheduleHolder;

import suspend.ContinuationImpl;

public final class BuildContextContinuation extends ContinuationImpl {
    public ScheduleHolder savedSchedule;
    public MetadataHolder savedMetadata;
    public Object savedValue;
    public String savedString;
    public String savedSecondString;
    public JsonElement savedJson;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final AutomationEngine owner;

    public BuildContextContinuation(AutomationEngine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Re-entry passes four nulls plus this object. A suspension marker is returned as is,
        // while any completed value is wrapped in new Result(outcome).
        Object outcome = AutomationEngine.buildContext(owner, null, null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
