/*
 * Hilt support layer for the edit profile dialog fragment. It hands out a context wrapper bound to
 * this fragment, a component built on first use and a Hilt view model factory. Both attach
 * callbacks create the wrapper through ensureContext and then resolve the ClubSpec component once,
 * guarded by the injected flag. getContext and onGetLayoutInflater both expose that wrapper, so
 * views and callers get the Hilt context instead of the raw host context.
 */
package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.OnceDialogFragment;

import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EditProfileFragmentBase extends OnceDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager created under componentLock by one thread is seen fully built by
     * other threads in generatedComponent's double check.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the
     * wrapper is first created; getContext reads it.
     */
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is this same activity;
        // a second attach to a different activity fails here with the message shown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag limits the component lookup to one run although both onAttach calls reach it.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            ClubSpec component = (ClubSpec) generatedComponent();
            // The cast throws ClassCastException unless the concrete fragment is an
            // EditProfileFragment.
            EditProfileFragment fragment = (EditProfileFragment) this;
            component.getClass();
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ClubSpec component = (ClubSpec) generatedComponent();
            EditProfileFragment fragment = (EditProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives the inflated views the Hilt wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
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

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host, a false flag gives null as a plain fragment would. A true flag returns
        // the wrapper kept from the earlier attach instead, because ensureContext builds only
        // while the field is null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
