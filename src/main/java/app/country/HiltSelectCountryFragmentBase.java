/*
 * Base fragment that connects an MVI country-selection fragment to Hilt. Attaching wraps the host
 * context, builds the fragment's component once and records that injection happened. Inflation,
 * getContext and default ViewModel lookup are all routed through Hilt's fragment helpers. Each
 * onAttach overload calls getContextWrapper before anything else, which getContext relies on. The
 * component holder is created on first use under componentLock and shared after that.
 */
package app.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSelectCountryFragmentBase<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first getContextWrapper call and handed out by getContext afterwards;
     * onAttach(Activity) compares its activity with the one being attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled; when false, getContext
     * returns null as soon as the base context is null.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so a thread that passes the unlocked check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Ensures the component lookup runs once, even though both onAttach overloads can be called
     * and the fragment can be re-attached.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to another activity fails this check; on the first attach the wrapper is
        // null and the check passes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.getContextWrapper();
        if(!this.injected) {
            // Set ahead of the lookup so later attaches skip it; the cast to ServiceContainer
            // forces the component to be created now.
            this.injected = true;
            ((ServiceContainer)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.getContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((ServiceContainer)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views a context wrapper bound to this fragment
        // instead of the host's raw context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if(this.componentHolder == null) {
            synchronized(this.componentLock) {
                if(this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is Hilt's fragment factory, built around super's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void getContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set alongside the wrapper on the first call only, so neither is recomputed later.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After the wrapper exists, it keeps being returned while the flag is true, even once the
        // base context is null.
        if(super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }

        this.getContextWrapper();
        return this.contextWrapper;
    }
}
