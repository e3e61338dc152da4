package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.profile.ChangeEmailSetNewFragment;

import app.ui7.u3_2;

/**
 * Base fragment that builds its injection context wrapper on attach. Exactly one component manager
 * and one holder exist per instance.
 */
public abstract class ChangeEmailFragmentBase<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {
    public mg.h_2 componentManager;
    public boolean hasCustomContext;
    public volatile mg.f_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Activity attach path. Once a manager exists, attaching with a different activity fails the
     * check, because the manager is never rebuilt.
     */
    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        mg.h_2 componentManager = this.componentManager;
        Q5.a_2.a(componentManager == null || mg.f_2.d(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach overloads reach this point. The flag makes the injection step run only once.
        if (!this.injected) {
            this.injected = true;
            ChangeEmailInjector injector = (ChangeEmailInjector) c();
            ChangeEmailSetNewFragment changeEmailSetNewFragment = (ChangeEmailSetNewFragment) this;
            injector.getClass();
        }
    }

    /**
     * Context attach path. It mirrors the activity path and shares the same run-once flag.
     */
    @Override
    public final void H(Context context) {
        super.H(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ChangeEmailInjector injector = (ChangeEmailInjector) c();
            ChangeEmailSetNewFragment changeEmailSetNewFragment = (ChangeEmailSetNewFragment) this;
            injector.getClass();
        }
    }

    /**
     * The inflater is cloned over a wrapper context, so views inflated here see this fragment's
     * wrapper.
     */
    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.P(bundle);
        return onGetLayoutInflater.cloneInContext(new mg.h_2(onGetLayoutInflater, this));
    }

    /**
     * Builds the wrapper only on the first call, from the base context available at that moment.
     * Later calls do nothing.
     */
    public final void inject() {
        if (this.componentManager == null) {
            this.componentManager = new mg.h_2(super.r(), this);
            this.hasCustomContext = d7.j_2.a(super.r());
        }
    }

    /**
     * Double-checked lazy creation. The volatile field plus the lock give a single holder even
     * when callers run concurrently.
     */
    @Override
    public final Object c() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new mg.f_2(this);
                }
            }
        }
        return this.componentHolder.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    /**
     * Returns null only when there is no base context and no custom context was recorded.
     * Otherwise it returns the wrapper, building it if needed.
     */
    @Override
    public final Context r() {
        if (super.r() == null && !this.hasCustomContext) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
