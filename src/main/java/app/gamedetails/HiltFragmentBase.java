/*
 * Base fragment that connects a binding-based MVI fragment to Hilt. On attach it creates a
 * component-aware context wrapper once, then on the first attach obtains the generated component
 * and casts it to AllClubsHost; later view inflation and getContext go through that wrapper, and
 * view models come from Hilt's default factory. The component holder is created lazily under a
 * lock, so generatedComponent can be called from several threads.
 */
package app.gamedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper around the attach context; it stays set once created, so later
     * attaches reuse it.
     */
    public ContextWrapper componentManager;
    public boolean hasCustomContext;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects a re-attach to a different activity while a wrapper already exists, since the
        // stored wrapper was built for the first one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag makes the component lookup happen on the first attach only, whichever
        // onAttach overload runs.
        if (!this.injected) {
            this.injected = true;
            AllClubsHost host = (AllClubsHost) generatedComponent();
            // The cast means only a PGAShowGameDetailsFragment can pass through here; any other
            // subclass fails with ClassCastException.
            PGAShowGameDetailsFragment pGAShowGameDetailsFragment = (PGAShowGameDetailsFragment) this;
            host.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            AllClubsHost host = (AllClubsHost) generatedComponent();
            PGAShowGameDetailsFragment pGAShowGameDetailsFragment = (PGAShowGameDetailsFragment) this;
            host.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper lets views inflated by this fragment see the same
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void inject() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field gives a lock-free read once set, and the
        // second check inside the lock stops two threads from creating two managers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When super.getContext() is null and the get-context fix flag is unset, returns null;
        // when the flag is set, inject runs and the stored wrapper is returned instead.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
