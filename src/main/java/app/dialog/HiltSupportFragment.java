/*
 * Fragment base for RangeSnippetDialogFragment. G (given an Activity) and H (given a Context)
 * build a context wrapper once, and on the first attach they cast the object from c() to UiMarker
 * and this to RangeSnippetDialogFragment. c() creates componentManager lazily under componentLock,
 * and r() and P hand out wrapped contexts.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui7.u3_2;

public abstract class HiltSupportFragment extends C2.s_2 implements og.b_2 {

    public volatile mg.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    public mg.h_2 contextWrapper;

    public HiltSupportFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void G(Activity activity) {
        // Marks the superclass attach callback as called.
        G0 = true;
        mg.h_2 wrapper = contextWrapper;
        // A missing wrapper means this is the first attach; otherwise mg.f_2.d must return this
        // same activity for the wrapper, and the result goes with the retained-fragment message to
        // Q5.a_2.a.
        boolean sameContext = wrapper == null || mg.f_2.d(wrapper) == activity;
        Q5.a_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the casts, so this block runs at most once per instance,
            // whichever of G or H reaches it first.
            injected = true;
            UiMarker component = (UiMarker) c();
            RangeSnippetDialogFragment rangeSnippetDialogFragment = (RangeSnippetDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            UiMarker component = (UiMarker) c();
            RangeSnippetDialogFragment rangeSnippetDialogFragment = (RangeSnippetDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new mg.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final androidx.lifecycle.B0_2 g() {
        return u3_2.f(this, super.g());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.r();
            contextWrapper = new mg.h_2(ctx, this);
            // contextInjected comes from d7.j_2.a on the base context; when it is true, r() keeps
            // returning this wrapper even after super.r() becomes null.
            contextInjected = d7.j_2.a(super.r());
        }
    }

    @Override
    public final Context r() {
        if (super.r() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public boolean contextInjected;
}
