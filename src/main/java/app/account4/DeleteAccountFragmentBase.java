/*
 * Connects a binding-based MVI fragment to a Hilt component. On attach it wraps the host context
 * once, builds the component lazily and casts it to Listener on first use. The same wrapped
 * context is returned by getContext and used to clone the layout inflater, so inflation uses a
 * context tied to this fragment. View models are created through Hilt's fragment factory layered
 * over the default one.
 */
package app.account4;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.dispatch4.BaseBindingMviFragment;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment;

public abstract class DeleteAccountFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, ViewState, I, UiEffect> implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext and then reused by getContext; on each Activity attach it is
     * checked against the new activity.
     */
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Attaching to a different activity throws IllegalStateException, because the wrapper
        // built for the first activity would otherwise be reused.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // In androidx, the Context overload also calls the Activity overload, so both can run for
        // one attach; injected limits the component lookup to the first of them.
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) generatedComponent();
            // Throws ClassCastException unless this instance is a DeleteAccountFragment, so that
            // is the only subclass that can attach.
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            listener.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            listener.getClass();
        }
    }

    /**
     * The returned inflater uses a new ContextWrapper built from the original inflater and this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the second null check under lock mean
        // only one FragmentComponentManager is created, even when threads race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
        // Before attach there is no base context, so null is returned, unless contextReady was set
        // true earlier.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the get-context fix is disabled, contextReady becomes true and getContext keeps
            // returning the wrapper even after super.getContext() turns null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
