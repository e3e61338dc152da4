package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import app.ui7.u3_2;

import com.dralatia.library.view.fragments.FindRangeFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

/**
 * Base for FindRangeFragment: wraps its context and inflater, and builds its component through
 * componentManager on first use.
 */
public abstract class FindRangeFragmentBase<VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public boolean injected = false;
    public mg.h_2 contextWrapper;
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public FindRangeFragmentBase() {
        super();
    }

    @Override
    public final void G(Activity activity) {
        // Marks the superclass attach callback as called.
        G0 = true;
        mg.h_2 wrapper = contextWrapper;
        // Despite its name, this is also true on the first attach, when no wrapper exists yet.
        boolean alreadyAttached = wrapper == null || mg.f_2.d(wrapper) == activity;
        Q5.a_2.a(alreadyAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // One flag covers both G and H, so the component is fetched at most once per instance.
        if (!injected) {
            injected = true;
            ScreenMarker component = (ScreenMarker) c();
            // Only a FindRangeFragment may extend this class; the cast throws ClassCastException
            // for any other subclass.
            FindRangeFragment self = (FindRangeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScreenMarker component = (ScreenMarker) c();
            FindRangeFragment self = (FindRangeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.P(savedInstanceState);
        // Inflater cloned over this fragment's wrapper, so inflated views get the wrapped context.
        return baseInflater.cloneInContext(new mg.h_2(baseInflater, this));
    }

    @Override
    public final Object c() {
        // componentManager is volatile, so the unlocked first check never sees a partly built
        // manager.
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

    @Override
    public final Context r() {
        // Null only while there is neither a base context nor an injected one.
        if (super.r() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; contextInjected is fixed from the base context at that time.
        if (contextWrapper == null) {
            Context base = super.r();
            contextWrapper = new mg.h_2(base, this);
            contextInjected = d7.j_2.a(super.r());
        }
    }

    public boolean contextInjected;
}
