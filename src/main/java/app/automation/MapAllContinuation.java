/*
 * Continuation for ScheduleManager.mapAll carrying a value, a list and a Function2 transform. On
 * resume it stores the result, flags the label and calls mapAll with two nulls and itself,
 * returning its value unchanged.
 */
package app.automation;

import java.util.List;

import functions.Function2;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

public final class MapAllContinuation extends ContinuationImpl {
    public Object savedValue;
    public List savedList;
    public Function2 savedTransform;
    public Object result;
    public int label;
    public final ScheduleManager owner;

    public MapAllContinuation(ScheduleManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return ScheduleManager.mapAll(owner, null, null, this);
    }
}
