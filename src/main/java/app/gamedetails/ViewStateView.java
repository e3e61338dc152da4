/*
 * Abstract FrameLayout that exposes a view-state stream and a click-event stream; subclasses
 * supply the backing state flow through get_viewState and handle each value in render.
 */
package app.gamedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.flow.c0_2;
import app.flow.d0_2;
import app.flow.j0_2;
import app.flow.w0_2;

import app.ui5.d6_2;

import kotlin.coroutines.Continuation;

public abstract class ViewStateView extends FrameLayout {
    public l3.a_2 binding;
    public final rg.q_2 viewState$delegate = d6_2.c(new G3.h_2(22, this));
    /**
     * clickEvents and onClick are the same object; get_onClick and getOnClick return it under two
     * different types.
     */
    public final j0_2 clickEvents = bi.r_2.b(0, 7, null);
    public final j0_2 onClick = clickEvents;

    public ViewStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // View.post defers this runnable to the view's message queue, so it runs after
        // construction returns.
        post(new j8.a_2(this, 13, this));
    }

    // Pushes a new value into the backing view state flow.
    public final void emitViewState(Object value, xg.c_2 continuation) {
        ((w0_2) get_viewState()).a(value, continuation);
        wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
    }

    public final l3.a_2 getBinding() {
        return this.binding;
    }

    public final bi.h_2 getOnClick() {
        return this.onClick;
    }

    public final bi.h_2 getViewState() {
        return (bi.h_2) this.viewState$delegate.getValue();
    }

    public final c0_2 get_onClick() {
        return this.clickEvents;
    }

    public final void setBinding(l3.a_2 v) {
        this.binding = v;
    }

    public abstract Object render(Object value, Continuation continuation);

    /**
     * emitViewState casts the returned object to w0_2, so an implementation must return one or
     * emitViewState throws ClassCastException.
     */
    public abstract d0_2 get_viewState();
}
