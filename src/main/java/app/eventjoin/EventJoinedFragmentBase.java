/*
 * Provides Hilt's per-fragment plumbing for EventJoinedFragment on top of BaseMviFragment. On
 * attach, ensureComponentManager builds a context wrapper once, and a one-shot block fetches the
 * generated component. After that, getContext and onGetLayoutInflater hand out the wrapper so that
 * code below the fragment sees the Hilt context. generatedComponent lazily creates a single
 * FragmentComponentManager under a lock, and Hilt's default fragment factory wraps the view-model
 * factory. Both onAttach overloads share the injected flag.
 */
package app.eventjoin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.dralatia.library.event.registration.join.EventJoinedFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

public abstract class EventJoinedFragmentBase<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built holder to other
     * threads.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Guards only the creation of componentHolder; later reads go through the volatile field
     * without taking the lock.
     */
    public final Object lock = new Object();
    /**
     * Set by ensureComponentManager from Hilt's getContext flag; when it is true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean needsInjection;
    /**
     * Created once per instance and never replaced, so every later attach is checked against the
     * activity that was first wrapped.
     */
    public ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException when the fragment is reattached to a different activity,
        // because the stored wrapper would still point at the old one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs only once per fragment instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component is not a ServiceContainer; the
            // cast of this likewise requires the concrete class to be EventJoinedFragment.
            ServiceContainer serviceContainer = (ServiceContainer) generatedComponent();
            EventJoinedFragment fragment = (EventJoinedFragment) this;
            serviceContainer.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // This repeats the one-time block, so whichever onAttach runs first does the work and the
        // other skips it.
        if (!injected) {
            injected = true;
            ServiceContainer serviceContainer = (ServiceContainer) generatedComponent();
            EventJoinedFragment fragment = (EventJoinedFragment) this;
            serviceContainer.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper so that views inflated for this fragment
        // resolve the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, returns null instead of wrapping
        // a missing context.
        if (super.getContext() == null && !needsInjection) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
