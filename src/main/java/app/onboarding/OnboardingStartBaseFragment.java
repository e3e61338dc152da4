package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment;

import app.dispatch4.BaseBindingMviFragment;

public abstract class OnboardingStartBaseFragment
        <VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements og.b_2 {

    /**
     * Volatile so the first, unlocked null check in c() sees a fully published manager.
     */
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public mg.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /// Attach lifecycle hook — casts the component to StartEntryPoint on first attach
    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.contextWrapper;
        // Holds when nothing is wrapped yet or when the wrapper resolves to the given activity. A
        // retained fragment attached to a new activity breaks it.
        Q5.a_2.a(
            contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        // The flag keeps the entry-point casts to one run across G and H. A component that does
        // not implement StartEntryPoint throws ClassCastException.
        if (!injected) {
            injected = true;
            ((StartEntryPoint) c()).getClass();
            ((OnboardingStartFragment) this).getClass();
        }
    }

    /// Base H hook — delegates to injectContextIfNeeded
    @Override
    public final void H(Context context) {
        super.H(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((StartEntryPoint) c()).getClass();
            ((OnboardingStartFragment) this).getClass();
        }
    }

    /// Builds a LayoutInflater wrapped with a context wrapper
    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.P(savedInstanceState);
        return superInflater.cloneInContext(
            new mg.h_2(superInflater, this));
    }

    /// Lazy double-checked-lock component resolver
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: a thread that waited must not replace the manager
                // another thread built.
                if (componentManager == null) {
                    componentManager = new mg.f_2(this);
                }
            }
        }
        Object comp = componentManager.c();
        return comp;
    }

    @Override
    public final androidx.lifecycle.B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    // Returns null without a host context unless the fix is disabled
    @Override
    public final Context r() {
        // Returns null only when the host context is missing and the flag is false.
        if (super.r() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    // injectContextIfNeeded(): wraps super.r() in a context wrapper exactly once
    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context hostContext = super.r();
            contextWrapper = new mg.h_2(hostContext, this);
            disableGetContextFix = d7.j_2.a(super.r());
        }
    }
}
