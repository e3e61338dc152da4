/*
 * Flow collector that routes emitted values to a BaseViewModelFragment. Variant 0 casts each value
 * to ViewState and hands it to the suspending dispatchState. Other variants cast it to UiEffect
 * and pass it to onEffect without suspending.
 */
package app.dispatch4;

import kotlinx.coroutines.flow.FlowCollector;

import app.mvi.UiEffect;
import app.mvi.ViewState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventHandlerAdapter implements FlowCollector {
    public final int variant;
    public final BaseViewModelFragment owner;

    public EventHandlerAdapter(BaseViewModelFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object viewState, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        BaseViewModelFragment owner = this.owner;
        switch (variant) {
            case 0:
                Object result = owner.dispatchState((ViewState) viewState, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Passes the suspend marker through so collection waits for dispatchState, and
                // otherwise returns Unit.
                return result == coroutineSingletons ? result : unit;
            default:
                // Effects are handled inline, so this branch never suspends.
                owner.onEffect((UiEffect) viewState);
                return unit;
        }
    }
}
