/*
 * Base for FindRangeFragment that connects it to Hilt: on attach it wraps the host context with
 * FragmentComponentManager, checks that the fragment has not moved to another activity, and runs
 * the one-time injection step against the generated component. generatedComponent creates the
 * component manager lazily and then reuses it. getContext and onGetLayoutInflater hand out the
 * wrapped context, so ensureContextWrapper must run before getContext can return it.
 */
package app.dialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dralatia.library.view.fragments.FindRangeFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

public abstract class FindRangeFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

    /**
     * Set once the injection branch has run, so a later onAttach call through either overload does
     * not repeat it.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public FindRangeFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is this same activity; a fragment built for activity A and attached to activity B fails
        // the check with IllegalStateException.
        boolean alreadyAttached = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(alreadyAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScreenMarker component = (ScreenMarker) generatedComponent();
            // The cast throws ClassCastException if anything other than FindRangeFragment extends
            // this base; the getClass call only dereferences the component, so a null component
            // fails here.
            FindRangeFragment self = (FindRangeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScreenMarker component = (ScreenMarker) generatedComponent();
            FindRangeFragment self = (FindRangeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper built for this fragment rather than the
        // plain base context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the getContext fix enabled, this returns null; with
        // the fix disabled, contextInjected is true and the wrapper built earlier keeps being
        // returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextInjected;
}
