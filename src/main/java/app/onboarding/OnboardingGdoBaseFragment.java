package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment;

import app.dispatch4.BaseBindingMviFragment;

public abstract class OnboardingGdoBaseFragment
        <VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements og.b_2 {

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
        // Holds on first attach, when no wrapper exists yet, or when the existing wrapper resolves
        // to this same activity.
        Q5.a_2.a(
                contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        // Shared with H: whichever hook runs first does the casts, and the other skips them.
        if (!injected) {
            injected = true;
            ((GdoEntryPoint) c()).getClass();
            ((OnboardingGdoFragment) this).getClass();
        }
    }

    /// Alternate base hook (`H`) — delegates to entry-point injection
    @Override
    public final void H(Context context) {
        super.H(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((GdoEntryPoint) c()).getClass();
            ((OnboardingGdoFragment) this).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.P(savedInstanceState);
        // A new wrapper is made on each call; it does not replace contextWrapper.
        return superInflater.cloneInContext(
                new mg.h_2(superInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked: the unlocked read is cheap, and the locked reread stops two threads from
        // each building a manager.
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

    // r — may return null context
    @Override
    public final Context r() {
        // Once a wrapper exists, it is still returned when the host context is null, if
        // disableGetContextFix is true.
        if (super.r() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context hostContext = super.r();  // @Nullable
            contextWrapper = new mg.h_2(hostContext, this);
            disableGetContextFix = d7.j_2.a(super.r());
        }
    }
}
