/*
 * Abstract base that connects the onboarding start MVI fragment to Hilt. The attach hooks build a
 * context wrapper once, verify that a kept wrapper matches the incoming activity, and cast the
 * component and this fragment once, guarded by the injected flag. A lock-guarded component manager
 * backs generatedComponent and the view-model factory, and getContext and the inflater hand out
 * the same wrapper.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment;

import app.dispatch4.BaseBindingMviFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OnboardingStartBaseFragment
        <VB extends androidx.viewbinding.ViewBinding, VM extends ViewModelBase<?, ? super I, ?>,
                S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E>
        implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call. It is volatile so that threads doing the
     * unlocked check see only a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads, so the cast block runs only on the first attach of this
     * instance.
     */
    public boolean injected = false;

    /// Attach lifecycle hook — casts the component to StartEntryPoint on first attach
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This runs before the wrapper is built, so it can detect a retained fragment attached to
        // a different activity. A null wrapper means a first attach and passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        if (!injected) {
            // The casts throw ClassCastException if the component is not a StartEntryPoint or this
            // fragment is not an OnboardingStartFragment.
            injected = true;
            ((StartEntryPoint) generatedComponent()).getClass();
            ((OnboardingStartFragment) this).getClass();
        }
    }

    /// Base H hook — delegates to injectContextIfNeeded
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            ((StartEntryPoint) generatedComponent()).getClass();
            ((OnboardingStartFragment) this).getClass();
        }
    }

    /// Builds a LayoutInflater wrapped with a context wrapper
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so inflated views resolve through the
        // fragment's component.
        return superInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /// Lazy double-checked-lock component resolver
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second check under the lock keeps concurrent first calls from creating
                    // two managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        Object comp = componentManager.generatedComponent();
        return comp;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null without a host context unless the fix is disabled
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // With the flag false and no host context, the result is null even if a wrapper was
            // built earlier.
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    // injectContextIfNeeded(): wraps super.r() in a context wrapper exactly once
    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            Context hostContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(hostContext, this);
            // The flag is taken from the host context at the moment the wrapper is first built and
            // is not read again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
