/*
 * Abstract base that connects the GDO onboarding MVI fragment to Hilt. The first attach builds a
 * context wrapper, checks that a kept wrapper belongs to the new activity, and runs a one-time
 * block that casts the component to GdoEntryPoint and this to OnboardingGdoFragment. The component
 * manager is created lazily under a lock, and getContext, the inflater and the view-model factory
 * share it and the wrapper.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment;

import app.dispatch4.BaseBindingMviFragment;

import Sd.GdoEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OnboardingGdoBaseFragment
        <VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent first runs. It is volatile so that the unlocked read sees a
     * manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set to true once and never reset here, so the guarded casts run at most once per instance,
     * whichever onAttach overload comes first.
     */
    public boolean injected = false;

    /// Attach hook: checks the wrapped context, then runs the one-time injection
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        // Each cast throws ClassCastException when the component is not a GdoEntryPoint or this
        // fragment is not an OnboardingGdoFragment.
        if (!injected) {
            injected = true;
            ((GdoEntryPoint) generatedComponent()).getClass();
            ((OnboardingGdoFragment) this).getClass();
        }
    }

    /// Attach hook with a Context; runs the one-time injection
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((GdoEntryPoint) generatedComponent()).getClass();
            ((OnboardingGdoFragment) this).getClass();
        }
    }

    /// Builds LayoutInflater wrapping the current Context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see the Hilt context wrapper rather than the parent
        // context.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /// Creates the component manager once under a lock
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated under the lock so that two threads that both saw null
                // still create only one manager.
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

    /// `@Nullable`
    @Override
    public final Context getContext() {
        // Null is returned for a detached fragment while the fix is enabled. With the fix
        // disabled, the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context hostContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(hostContext, this);
            // The flag is read once, from the context present when the wrapper is first built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
