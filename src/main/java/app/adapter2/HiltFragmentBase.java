/*
 * Base fragment that builds a per-fragment component holder lazily and wraps the fragment's
 * context and layout inflater around this fragment. generatedComponent creates the holder once,
 * using a double-checked lock. ensureComponentManager creates the wrapping context the first time
 * it is needed and is called from getContext and both onAttach overloads. Both attach paths set
 * injected on their first run, so the component is fetched only once. If the fragment is attached to an activity other than the
 * one already wrapped, false is passed to the precondition check.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;


import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment;

import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Being volatile lets the double-checked creation in generatedComponent publish a fully built
     * holder to other threads without taking the lock on every read.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object generatedComponentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever attach callback runs first does the one-time
     * component fetch.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;
    /**
     * Set together with componentManager from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, r
     * still returns the wrapper after the base context has become null.
     */
    public boolean hasBaseContextFlag;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.generatedComponentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag was not set; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasBaseContextFlag) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // z stays true on the first attach, or when the wrapped context belongs to the same
        // activity; a different activity passes false to Preconditions.checkState together with the message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks of the component and this fragment are left of the injection
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleRangesSelectorFragment fragment = (MultipleRangesSelectorFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks of the component and this fragment are left of the injection
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleRangesSelectorFragment fragment = (MultipleRangesSelectorFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapper built from it and this fragment, so views inflated
        // through it get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is used rather than getContext(), because getContext() calls this method and would recurse;
            // the flag is read only once, when the wrapper is created.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
