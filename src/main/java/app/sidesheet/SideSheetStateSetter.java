/*
 * Action that moves a side sheet to a fixed target state when its c method is called. It refuses
 * states 1 and 2, which its error message marks as not to be set from outside.
 */
package app.sidesheet;

import app.dispatch.StringFormatter;

import X1.k_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import k2.L_2;

import l2.o_2;

public final class SideSheetStateSetter
implements o_2
{
    public final SideSheetBehavior sideSheet;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheet, int state) {
        this.sideSheet = sideSheet;
        this.state = state;
    }

    @Override
    public final boolean c(View view) {
        SideSheetBehavior behavior = this.sideSheet;
        // Throws NullPointerException right away if no behavior was given.
        behavior.getClass();
        int state = this.state;
        // In the error message, state 1 maps to DRAGGING and state 2 to SETTLING; any other value
        // passes through.
        if (state == 1 || state == 2) {
            String stateName = state == 1 ? "DRAGGING" : "SETTLING";
            throw new IllegalArgumentException(StringFormatter.format(new StringBuilder("STATE_"), stateName, " should not be set externally."));
        }
        Reference viewRef = behavior.p;
        if (viewRef != null && viewRef.get() != null) {
            View sheetView = (View)behavior.p.get();
            k_2 setStateTask = new k_2(state, 3, behavior);
            ViewParent parent = sheetView.getParent();
            // Deferring needs both conditions; a detached view, or a parent without a pending
            // layout, falls through to run the task directly.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap viewMap = L_2.a;
                if (sheetView.isAttachedToWindow()) {
                    // A layout pass is pending, so apply the state after it
                    sheetView.post((Runnable)setStateTask);
                    return true;
                }
            }
            setStateTask.run();
        } else {
            // With no live sheet view, the state is handed straight to the behavior.
            behavior.s(state);
        }
        // Every path that does not throw reports true.
        return true;
    }
}
