/*
 * Feeds collected values into a FormField in one of two modes. Mode 0 takes Boolean loading flags,
 * stores each on the screen and forwards LoadingState or EmptyState to screen.uiStates. Any other
 * mode takes UiState values, applies the state's color id, and updates the list for item, success
 * or loading states. It then renders the state in every case.
 */
package app.form;

import kotlin.coroutines.Continuation;

import rg.C_2;

import sg.v_2;

public final class StateCollector implements bi.i {
    public final int mode;
    public final FormField screen;

    public StateCollector(FormField screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        C_2 unit = C_2.a;
        FormField screen = this.screen;
        switch (this.mode) {
            case 0: {
                // A null value fails the unboxing with NullPointerException.
                boolean loading = (Boolean) value;
                FormField.setLoading(screen, loading);
                UiState state = loading ? LoadingState.INSTANCE : EmptyState.INSTANCE;
                // The return of uiStates.a, even a suspension marker, is ignored, and C_2.a is
                // returned.
                screen.uiStates.a(state, continuation);
                wg.a_2 suspended = wg.a_2.COROUTINE_SUSPENDED;
                return unit;
            }
            default: {
                UiState state = (UiState) value;
                FormField.applyStateColor(screen, state.resId);
                if (state instanceof ItemsState) {
                    FormField.showItems(screen, ((ItemsState) state).items);
                    // 0 is View.VISIBLE. Only the ItemsState branch makes the list visible here.
                    screen.listView.setVisibility(0);
                } else if (state instanceof SuccessState) {
                    FormField.showItems(screen, v_2.a);
                } else if (state instanceof LoadingState) {
                    FormField.showLoading(screen);
                }
                screen.render(state);
                return unit;
            }
        }
    }
}
