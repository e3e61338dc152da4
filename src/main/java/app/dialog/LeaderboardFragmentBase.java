/*
 * Hilt glue for LeaderboardFragment. Attaching creates a FragmentComponentManager context wrapper
 * around the host context, rejects reuse of the fragment under another activity, and injects once
 * from the component; generatedComponent builds the component manager on first use and reuses it.
 * getContext and onGetLayoutInflater expose the wrapped context, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the default one.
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

import com.dralatia.library.view.fragments.LeaderboardFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

public abstract class LeaderboardFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

    /**
     * Set before the casts in onAttach, so the injection block runs once per instance even if both
     * attach overloads fire.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * volatile makes the manager created inside the lock visible to threads that read it outside
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public LeaderboardFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Either the wrapper does not exist yet (first attach) or it maps back to the same
        // activity; a wrapper built for activity A and then attached to activity B gives false,
        // and checkState throws.
        boolean alreadyAttached = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(alreadyAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LeaderboardMarker component = (LeaderboardMarker) this.generatedComponent();
            // Any subclass other than LeaderboardFragment makes this cast throw
            // ClassCastException; the getClass call that follows only dereferences the
            // LeaderboardMarker component.
            LeaderboardFragment self = (LeaderboardFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LeaderboardMarker component = (LeaderboardMarker) this.generatedComponent();
            LeaderboardFragment self = (LeaderboardFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Only the first thread to pass the locked second check creates the manager; later
            // calls skip the lock entirely.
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
        // With no base context, null is returned unless the getContext fix is disabled, in which
        // case the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // contextInjected holds the flag read from the base context when the wrapper was
            // created, and this class does not read it again, since this block runs only while
            // contextWrapper is null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextInjected;
}
