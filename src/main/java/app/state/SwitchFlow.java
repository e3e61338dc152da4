/*
 * Flow over a WrappedFlow that picks the wrapper for the downstream collector by kind. Kind 0 uses
 * a SuspendingDispatcher with second argument 5, kind 1 a FlowWrapper with 7, and every other kind
 * a FlowWrapper with 8. The source is collected into that wrapper, a suspension comes back as
 * COROUTINE_SUSPENDED, and completion returns Unit.
 */
package app.state;

import app.coach.WrappedFlow;

import app.dispatch3.SuspendingDispatcher;

import app.source.FlowWrapper;

import app.flow.Flow;
import app.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

public final class SwitchFlow implements Flow {
    public final int kind;
    public final WrappedFlow source;

    public SwitchFlow(WrappedFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                SuspendingDispatcher auditWrapper = new SuspendingDispatcher(collector, 5);
                Object result = source.collect(auditWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                FlowWrapper flowWrapper = new FlowWrapper(collector, 7);
                Object result = source.collect(flowWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Example: kinds 2 and -1 both reach this branch and use 8.
            default: {
                FlowWrapper flowWrapper = new FlowWrapper(collector, 8);
                Object result = source.collect(flowWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
