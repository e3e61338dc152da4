/*
 * Adds Hilt's per-fragment plumbing to the handicap entry screen used from the profile pages, and
 * turns on saving at the save button once the view exists. Attaching builds the context wrapper
 * and then fetches the ProfileComponent a single time. The same wrapper is later returned by
 * getContext and given to the layout inflater, while the component manager behind
 * generatedComponent is created lazily under a lock.
 */
package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.handicap.EnterHandicapFragment;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEnterHandicapFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class EnterHandicapFragmentBase extends EnterHandicapFragment implements GeneratedComponentManager<Object> {

    /**
     * Created at most once: generatedComponent checks it, takes componentLock and checks again
     * before building it.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext runs, so on a repeated attach it is the wrapper from the first
        // attach, and that wrapper must belong to the same activity.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            ProfileComponent component = (ProfileComponent) generatedComponent();
            // Fails with ClassCastException unless this instance is a
            // ProfileEnterHandicapFragment.
            ProfileEnterHandicapFragment fragment = (ProfileEnterHandicapFragment) this;
            component.getClass();
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs the same setup as the Activity overload. ensureContext and the injected flag make a
        // second pass through either overload do nothing.
        ensureContext();
        if (!injected) {
            injected = true;
            ProfileComponent component = (ProfileComponent) generatedComponent();
            ProfileEnterHandicapFragment fragment = (ProfileEnterHandicapFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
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
        // Wraps the default factory with Hilt's, so view models for this fragment are obtained
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless FragmentGetContextFix reported itself
        // disabled, in which case the old wrapper is handed back.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // super.getContext is used because this class's getContext would call ensureContext
            // again. The wrapper is bound to this fragment as well as to the host context of the
            // first call.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Edit profile's page stores the entered handicap at its save button. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().setStoresOnSave(true);
    }

    /** The page's menu (the share item) is shown. */
    public final void setUpOptionsMenu() {
        setHasOptionsMenu(true);
    }
}
