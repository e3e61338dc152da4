/*
 * Adds Hilt dependency wiring to a binding-based MVI fragment. On attach it builds a
 * component-aware context wrapper, then asks a lazily created fragment component manager for its
 * component, once only. getContext and the layout inflater go through that wrapper, and the
 * default view-model factory is built through the same fragment, so views and view models share
 * one component. The first attach fixes the context, and a later Activity attach to a different
 * activity fails the precondition.
 */
package app.profile4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.mvi.UiEffect;
import app.mvi.Callback;
import app.mvi.ViewState;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class CompleteProfileBaseFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context. initContext creates it once, and it is reused until the
     * fragment object is discarded.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the get-context flag check when the wrapper is built. While it is true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection, so a second onAttach does not request the component again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Only a wrapper left from an earlier attach is compared. On the first attach it is null
        // and the check passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((CompleteProfileCoordinatorInjector) generatedComponent()).getClass();
            CompleteProfileCoordinatorFragment fragment = (CompleteProfileCoordinatorFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((CompleteProfileCoordinatorInjector) generatedComponent()).getClass();
            CompleteProfileCoordinatorFragment fragment = (CompleteProfileCoordinatorFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component wrapper, so views it inflates get a context tied
        // to this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-read stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        // Builds the wrapper only once. Later calls keep the first one, which the onAttach
        // comparison relies on.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
