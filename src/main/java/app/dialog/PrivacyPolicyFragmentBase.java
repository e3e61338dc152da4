package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import app.ui7.u3_2;

import com.dralatia.library.view.fragments.UpdatedPrivacyPolicyFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

/**
 * Base for UpdatedPrivacyPolicyFragment: wraps its context and inflater, and builds its component
 * through componentManager on first use.
 */
public abstract class PrivacyPolicyFragmentBase<VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public boolean injected = false;
    public mg.h_2 contextWrapper;
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public PrivacyPolicyFragmentBase() {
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
        // One flag for G and H, so the component is fetched at most once per instance.
        if (!injected) {
            injected = true;
            HomeCallbacks component = (HomeCallbacks) c();
            // Only UpdatedPrivacyPolicyFragment may extend this class; the cast throws
            // ClassCastException for any other subclass.
            UpdatedPrivacyPolicyFragment self = (UpdatedPrivacyPolicyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HomeCallbacks component = (HomeCallbacks) c();
            UpdatedPrivacyPolicyFragment self = (UpdatedPrivacyPolicyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.P(savedInstanceState);
        // Cloned inflater gives inflated views the fragment's wrapped context.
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
        // Returns null only when there is neither a base context nor an injected one.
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
