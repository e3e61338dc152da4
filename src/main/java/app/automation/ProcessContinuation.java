/*
 * Suspension record for AutomationEngine.process. It carries slots for values, callbacks, the
 * engine, the holder and the execution info, and on resume calls process again with six null
 * arguments and itself.
 */
package app.automation;

import execution.ExecutionInfo;

import functions.Function1;
import functions.Function2;

import suspend.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedItem;
    public Object savedData;
    public Function2 savedBlock;
    public Function1 savedPredicate;
    public Function2 savedCallback;
    public AutomationEngine savedEngine;
    public AutomationHolder savedHolder;
    public ExecutionInfo savedInfo;
    public Object result;
    public int label;
    public final AutomationEngine owner;

    public ProcessContinuation(AutomationEngine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Whatever process returns, including the suspended marker, goes back unchanged.
        return AutomationEngine.process(owner, null, null, null, null, null, null, this);
    }
}
