package app.dispatch4;

import app.flow.FlowCollector;

import jc.UiEffect;
import jc.ViewState;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

/**
 * variant selects the role: 0 passes view states to dispatchState, and any other value passes
 * effects to onEffect.
 */
public final class EventHandlerAdapter implements FlowCollector {
    public final int variant;
    public final BaseViewModelFragment owner;

    public EventHandlerAdapter(BaseViewModelFragment owner, int i) {
        this.variant = i;
        this.owner = owner;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object viewState, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        BaseViewModelFragment owner = this.owner;
        switch (variant) {
            case 0:
                // The cast throws ClassCastException if a variant-0 collector receives something
                // that is not a ViewState.
                owner.dispatchState((ViewState) viewState, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            default:
                owner.onEffect((UiEffect) viewState);
                return unit;
        }
    }
}
