/*
 * Abstract base for the email sign-up MVI fragment. It keeps a componentManager created once under
 * a lock, a contextWrapper built once from super.r(), and an injected flag that limits the casts
 * in G and H to one run. Both G and H build the wrapper before that one-time block, and r returns
 * the same wrapper.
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

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import app.dispatch4.BaseBindingMviFragment;

public abstract class SignUpWithEmailBaseFragment
        <VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements og.b_2 {

    /**
     * Created on the first call to c. It is volatile so that the unlocked null check sees a fully
     * built object.
     */
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public mg.h_2 contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Shared by G and H, so whichever runs first performs the casts and the other skips them.
     */
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.contextWrapper;
        // Evaluated before injectContextIfNeeded, so it tests a wrapper kept from an earlier call.
        // It holds when no wrapper exists yet.
        Q5.a_2.a(
            contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        if (!injected) {
            // The casts throw ClassCastException if c() does not return a
            // SignUpWithEmailEntryPoint or this fragment is not a SignUpWithEmailFragment.
            injected = true;
            ((SignUpWithEmailEntryPoint) c()).getClass();
            ((SignUpWithEmailFragment) this).getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((SignUpWithEmailEntryPoint) c()).getClass();
            ((SignUpWithEmailFragment) this).getClass();
        }
    }

    //  LayoutInflater -> context wrapper override
    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater base = super.P(savedInstanceState);
        return base.cloneInContext(new mg.h_2(base, this));
    }

    // c → componentManager.c()
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so that two threads that both saw null create only one
                // componentManager.
                if (componentManager == null) {
                    componentManager = new mg.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    // g → d7.u3_2.f(this, ...)
    @Override
    public final androidx.lifecycle.B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            // The wrapper is built only while the field is null, so the first base context seen is
            // kept for later calls.
            Context base = super.r();
            contextWrapper = new mg.h_2(base, this);
            disableGetContextFix = d7.j_2.a(super.r());
        }
    }

    // r — uses super.r() and disableGetContextFix guard
    @Override
    public final Context r() {
        // Null is returned only when super.r() is null and the flag is false. Otherwise the
        // wrapper is returned, even when super.r() is null.
        if (super.r() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }
}
