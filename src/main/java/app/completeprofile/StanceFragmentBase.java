package app.completeprofile;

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

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment;

import app.ui7.u3_2;

/**
 * Base of CompleteProfileStanceFragment: lazily creates the fragment component
 * and wraps the fragment's context for injection.
 */
public abstract class StanceFragmentBase<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {


    /**
     * Volatile so the unlocked null check in c() sees an instance published under
     * componentManagerLock.
     */
    public volatile mg.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean contextFixed;
    public mg.h_2 componentContext;



    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 context = this.componentContext;
        // Passes only when no context exists yet or the existing one wraps this same activity, so
        // reattaching elsewhere fails the check.
        Q5.a_2.a(context == null || mg.f_2.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Guarded by injected so the component lookup happens once across G and H.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if c() returns a different type.
            StanceComponent component = (StanceComponent)this.c();
            component.getClass();
            CompleteProfileStanceFragment fragment = (CompleteProfileStanceFragment)this;

        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            StanceComponent component = (StanceComponent)this.c();
            component.getClass();
            CompleteProfileStanceFragment fragment = (CompleteProfileStanceFragment)this;

        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflaters from this fragment are cloned onto an mg.h_2 built from the inflater and this
        // fragment.
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked creation with a volatile field and componentManagerLock. Concurrent
        // callers share a single mg.f_2.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new mg.f_2(this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    public final void initContext() {
        // Idempotent. The first wrapper is kept even if super.r() later returns something else.
        if (this.componentContext == null) {
            Context context = super.r();
            this.componentContext = new mg.h_2(context, this);
            this.contextFixed = d7.j_2.a(super.r());
        }
    }

    @Override
    public final Context r() {
        // Null only when the base context is null and contextFixed is false. Otherwise the wrapper
        // is returned, created if needed.
        if (super.r() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

}
