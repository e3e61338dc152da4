package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment;

import app.dispatch4.BaseBindingMviFragment;

public abstract class OnboardingEnterNameBaseFragment
        <VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements og.b_2 {

    /**
     * Volatile so a reader outside the lock never sees a half-built manager.
     */
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public mg.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /// Attach hook: checks the wrapped context, then runs the one-time injection
    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.contextWrapper;
        Q5.a_2.a(
                contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        // Both G and H reach this block, and the flag keeps it to one run. Only
        // OnboardingEnterProfileNameFragment subclasses pass the second cast.
        if (!injected) {
            injected = true;
            ((OnboardingEnterNameEntryPoint) c()).getClass();
            ((OnboardingEnterProfileNameFragment) this).getClass();
        }
    }

    /// Attach hook with a Context; runs the one-time injection
    @Override
    public final void H(Context context) {
        super.H(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((OnboardingEnterNameEntryPoint) c()).getClass();
            ((OnboardingEnterProfileNameFragment) this).getClass();
        }
    }

    /// Builds LayoutInflater wrapping the current Context
    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.P(savedInstanceState);
        return superInflater.cloneInContext(
                new mg.h_2(superInflater, this));
    }

    /// Creates the component manager once under a lock
    @Override
    public final Object c() {
        // Rechecked under the lock so only one manager is ever created per fragment.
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
        return d7.u3_2.f(this, super.g());
    }

    /// `@Nullable`
    @Override
    public final Context r() {
        // Without a host context this returns null, unless the flag set at wrapping time says to
        // keep returning the wrapper.
        if (super.r() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context hostContext = super.r();
            contextWrapper = new mg.h_2(hostContext, this);
            // Set once along with the wrapper and never recomputed. The wrapper may wrap a null
            // host context.
            disableGetContextFix = d7.j_2.a(super.r());
        }
    }
}
