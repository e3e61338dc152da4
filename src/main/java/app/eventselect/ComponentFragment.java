/*
 * Hilt-aware base for an MVI fragment. It lazily creates a FragmentComponentManager, wraps the
 * host context in a component context, and runs a one-time check of the component and fragment
 * types on first attach. Both onAttach overloads and getContext go through
 * initializeComponentContext, which caches the wrapper and the get-context flag on first use.
 * generatedComponent builds the manager under a lock. The layout inflater and the default
 * ViewModel factory are wrapped so inflated views and view models reach the fragment's Hilt
 * component.
 */
package app.eventselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.dralatia.library.event.fragment.SelectEventRangeFragment;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragment<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs, then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Set on the first attach so the check runs only once, since the framework's onAttach(Context)
     * may also invoke onAttach(Activity).
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = false;
        // Reads componentContext before initializeComponentContext fills it, so the first attach
        // always passes. A later attach passes only when the cached wrapper belongs to the same
        // activity.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            SelectEventRangeFragmentInjector injector = (SelectEventRangeFragmentInjector) generatedComponent();
            SelectEventRangeFragment fragment = (SelectEventRangeFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            SelectEventRangeFragmentInjector injector = (SelectEventRangeFragmentInjector) generatedComponent();
            SelectEventRangeFragment fragment = (SelectEventRangeFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component-aware context, so views it inflates can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be created through Hilt, with the default
        // factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the get-context fix is disabled. In that case the
        // cached wrapper is returned even without a host.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The body runs only once. The flag is read from the same base context the wrapper is
        // built from.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
