/*
 * Base fragment that hooks an MVI fragment into Hilt. On attach it wraps the host context, builds
 * this fragment's component once and records that injection ran. Layout inflation, getContext and
 * default ViewModel creation all go through Hilt's fragment helpers. Both onAttach overloads call
 * getContextWrapper first, so getContext has a wrapper to return afterwards. The component holder
 * is created lazily under componentLock and reused by every later call.
 */
package app.coach;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import dagger.hilt.internal.Preconditions;

public abstract class HiltOverviewFragmentBase<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Created once by getContextWrapper from the base context and returned by getContext from then
     * on; onAttach(Activity) checks that it still belongs to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is false and the
     * base context is null, getContext returns null instead of the wrapper.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Limits the component lookup to the first attach, since both onAttach overloads can run and
     * the fragment can be attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach to a different activity fails here; the first attach always passes because
        // the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.getContextWrapper();
        if(!this.injected) {
            // Set before the lookup so every later attach skips it; the cast to MenuState makes
            // the component get built at this point.
            this.injected = true;
            ((MenuState)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.getContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((MenuState)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper bound to this fragment
        // instead of the host's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if(this.componentHolder == null) {
            synchronized(this.componentLock) {
                if(this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory go through Hilt's fragment factory,
        // which is handed super's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void getContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read in the same first call as the wrapper, so the two are set together and never
            // recomputed.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once the wrapper exists, it is still returned while the flag is true, even after the
        // base context has gone null.
        if(super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }

        this.getContextWrapper();
        return this.contextWrapper;
    }
}
