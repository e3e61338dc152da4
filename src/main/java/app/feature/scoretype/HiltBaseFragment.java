package app.feature.scoretype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import app.ui7.u3_2;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelectorFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

/**
 * Base for ScoreTypeSelectorFragment: wraps its context and inflater, and builds its component
 * through componentManager on first use.
 */
public abstract class HiltBaseFragment<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public volatile mg.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    public mg.h_2 contextWrapper;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void G(Activity activity) {
        // Marks the superclass attach callback as called.
        G0 = true;
        mg.h_2 wrapper = contextWrapper;
        // True when no wrapper exists yet, or when the wrapper's context is this same Activity.
        boolean sameContext = wrapper == null || mg.f_2.d(wrapper) == activity;
        Q5.a_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared with H, so the component lookup runs at most once per instance, whichever attach
        // callback comes first.
        if (!injected) {
            injected = true;
            ServiceContainer component = (ServiceContainer) c();
            // Only a ScoreTypeSelectorFragment may extend this class; for any other subclass this
            // cast throws ClassCastException.
            ScoreTypeSelectorFragment scoreTypeSelectorFragment = (ScoreTypeSelectorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ServiceContainer component = (ServiceContainer) c();
            ScoreTypeSelectorFragment scoreTypeSelectorFragment = (ScoreTypeSelectorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Clones the inflater over a wrapper bound to this fragment, so views inflated here get
        // the wrapped context.
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile, so a thread reading it outside the
        // lock never sees a half-built manager.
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
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Returns null only while there is no base context and nothing was injected; otherwise the
        // wrapper is made on demand.
        if (super.r() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Runs once; contextInjected is taken from the base context at that moment and is never
        // recomputed.
        if (contextWrapper == null) {
            Context ctx = super.r();
            contextWrapper = new mg.h_2(ctx, this);
            contextInjected = d7.j_2.a(super.r());
        }
    }

    public boolean contextInjected;
}
