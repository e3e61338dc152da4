/*
 * Base fragment that builds a per-fragment component holder lazily and wraps the fragment's
 * context and layout inflater around this fragment. generatedComponent creates the holder once,
 * using a double-checked lock. ensureComponentManager creates the wrapping context the first time
 * it is needed and is called from r, G and H. Both attach paths set injected on their first run,
 * so the component is fetched only once. If the fragment is attached to an activity other than the
 * one already wrapped, false is passed to the precondition check.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment;

import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.MiscUtils;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.di.ComponentHolder;
import app.generated.Component;

public abstract class HiltFragmentBase<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements Component {
    /**
     * Being volatile lets the double-checked creation in generatedComponent publish a fully built
     * holder to other threads without taking the lock on every read.
     */
    public volatile ComponentHolder generatedComponent;
    public final Object generatedComponentLock = new Object();
    /**
     * Shared by G and H, so whichever attach callback runs first does the one-time component
     * fetch.
     */
    public boolean injected = false;
    public mg.h_2 componentManager;
    /**
     * Set together with componentManager from MiscUtils.isFragmentContextFixEnabled; when true, r
     * still returns the wrapper after the base context has become null.
     */
    public boolean hasBaseContextFlag;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.generatedComponentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentHolder(this);
                }
            }
        }
        return this.generatedComponent.get();
    }

    @Override
    public final B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Returns null only when the base context is gone and the flag was not set; otherwise the
        // wrapper is created if needed and returned.
        if (super.r() == null && !this.hasBaseContextFlag) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.componentManager;
        boolean z = true;
        // z stays true on the first attach, or when the wrapped context belongs to the same
        // activity; a different activity passes false to Q5.a_2.a together with the message.
        if (contextWrapper != null && ComponentHolder.getActivity(contextWrapper) != activity) {
            z = false;
        }
        Q5.a_2.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks of the component and this fragment are left of the injection
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleRangesSelectorFragment fragment = (MultipleRangesSelectorFragment) this;
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks of the component and this fragment are left of the injection
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleRangesSelectorFragment fragment = (MultipleRangesSelectorFragment) this;
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.P(savedInstanceState);
        // The inflater is cloned with an mg.h_2 built from it and this fragment, so views inflated
        // through it get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new mg.h_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.r() is used rather than r(), because r() calls this method and would recurse;
            // the flag is read only once, when the wrapper is created.
            this.componentManager = new mg.h_2(super.r(), this);
            this.hasBaseContextFlag = MiscUtils.isFragmentContextFixEnabled(super.r());
        }
    }
}
