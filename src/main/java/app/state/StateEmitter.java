/*
 * FlowCollector for a StateHolder whose kind picks one of two behaviours. Kind 0 offers each
 * ViewState to stateChannel without suspending and first reports VirtualTeeEntity states to the
 * tracker. Every other kind emits StartSignal.INSTANCE into startEvents and passes a suspension
 * upward.
 */
package app.state;

import app.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final StateHolder target;

    public StateEmitter(StateHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                ViewState state = (ViewState) value;
                // A state that is not a VirtualTeeEntity gives null, so tracking is skipped but
                // the state is still offered.
                VirtualTeeEntity teeEntity = state instanceof VirtualTeeEntity ? (VirtualTeeEntity) state : null;
                StateHolder holder = target;
                if (teeEntity != null) {
                    holder.tracker.track(teeEntity, "state");
                }
                holder.stateChannel.offer(state);
                return Unit.INSTANCE;
            }
            default: {
                String tag = (String) value;
                Object result = target.startEvents.emit(StartSignal.INSTANCE, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
