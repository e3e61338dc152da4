/*
 * Abstract base for the welcome MVI fragment. It holds a lock-guarded componentManager, a
 * contextWrapper created once, and an injected flag that makes the casts in G and H run only once.
 * Both G and H build the wrapper first, and r and P go through the same wrapper type, so every
 * context handed out is wrapped.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.WelcomeFragment;

import app.dispatch4.BaseBindingMviFragment;

public abstract class WelcomeBaseFragment
        <VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements og.b_2 {

    /**
     * Stays null until c is first called. It is volatile so that readers outside the lock see only
     * a fully built object.
     */
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public mg.h_2 contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set by whichever of G or H runs first and never cleared here, so the cast block runs at most
     * once per instance.
     */
    public boolean injected = false;

    /// onAttach with WelcomeEntryPoint injection
    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.contextWrapper;
        // Checked before the wrapper is built, so it compares a wrapper from an earlier call with
        // the incoming activity. A null wrapper passes.
        Q5.a_2.a(
                contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        // A component that is not a WelcomeEntryPoint, or a subclass that is not a
        // WelcomeFragment, makes these casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((WelcomeEntryPoint) c()).getClass();
            ((WelcomeFragment) this).getClass();
        }
    }

    /// Secondary onAttach with generic Context
    @Override
    public final void H(Context context) {
        super.H(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((WelcomeEntryPoint) c()).getClass();
            ((WelcomeFragment) this).getClass();
        }
    }

    /// Returns an inflater cloned into a context wrapper for this fragment
    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    /// Component resolution
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Rechecked under componentLock so that racing first calls still create a
                    // single manager.
                    componentManager = new mg.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final androidx.lifecycle.B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    /// Context override: returns null when host context is unavailable
    /// and the fix is not disabled, otherwise returns the wrapped context.
    @Override
    public final Context r() {
        if (super.r() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    /// Lazily sets up context wrapping.
    /// Called from G/H onAttach and r.
    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context baseContext = super.r();
            contextWrapper = new mg.h_2(baseContext, this);
            // The flag comes from super.r() as it was when the wrapper was first made, and it is
            // not refreshed afterwards.
            disableGetContextFix = d7.j_2.a(super.r());
        }
    }
}
