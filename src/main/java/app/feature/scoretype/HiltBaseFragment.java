/*
 * Hilt integration base for ScoreTypeSelectorFragment. Each attach first builds, at most once, a
 * FragmentComponentManager wrapper over the host context. onAttach(Activity) also checks that the
 * fragment is not re-hosted by a different activity, and the first attach obtains the
 * ServiceContainer component for the injection step. generatedComponent owns the lazily made
 * component manager, and getContext and onGetLayoutInflater return contexts wrapped for this
 * fragment.
 */
package app.feature.scoretype;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelectorFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set just before the injection block, so it runs once per instance whichever onAttach
     * overload arrives first.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // No wrapper yet means this is the first attach; otherwise the wrapper's activity must be
        // this one, so a fragment retained from activity A and attached to activity B fails
        // checkState with IllegalStateException.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ServiceContainer component = (ServiceContainer) generatedComponent();
            // The cast ties this base to ScoreTypeSelectorFragment and throws ClassCastException
            // for any other subclass; getClass only dereferences the component.
            ScoreTypeSelectorFragment scoreTypeSelectorFragment = (ScoreTypeSelectorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ServiceContainer component = (ServiceContainer) generatedComponent();
            ScoreTypeSelectorFragment scoreTypeSelectorFragment = (ScoreTypeSelectorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context gives inflated views the fragment-specific wrapper
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked initialisation: the volatile read skips the lock once the manager exists,
        // and the locked recheck stops two threads from each creating one.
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
        // Null is returned only while there is no base context and the getContext fix is on; with
        // the fix disabled, contextInjected stays true and the cached wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(ctx, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextInjected;
}
