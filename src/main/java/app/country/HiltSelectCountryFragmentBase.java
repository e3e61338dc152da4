package app.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;

import hilt.component.Component;
import hilt.manager.ComponentHolder;
import hilt.manager.FragmentContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import mvi.UiState;

import preconditions.Preconditions;

/**
 * Country-selection base fragment. It wraps its context, injects once from a lazily built
 * component, and rejects a second attach with a different activity.
 */
public abstract class HiltSelectCountryFragmentBase<VM extends y0_2 & ViewModelBase, S extends UiState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements Component {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        // Fails when the existing wrapper's base context is not this activity.
        Preconditions.checkState(this.contextWrapper == null || ComponentHolder.getBaseContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.getContextWrapper();
        // The injected flag limits injection to one run per instance across both entry points.
        if(!this.injected) {
            this.injected = true;
            ((ServiceContainer)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.getContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((ServiceContainer)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflated views get a wrapper context tied to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // volatile makes the unlocked read safe to publish. The recheck under componentLock keeps
        // a single holder when threads race.
        if(this.componentHolder == null) {
            synchronized(this.componentLock) {
                if(this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }

        return this.componentHolder.getComponent();
    }

    @Override
    public final B0_2 g() {
        return DefaultViewModelFactories.wrap(this, super.g());
    }

    public final void getContextWrapper() {
        // Set on first use only. The wrapper and the flag are never replaced afterwards.
        if(this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.r(), this);
            this.contextFixEnabled = MiscUtils.isFragmentContextFixEnabled(super.r());
        }
    }

    @Override
    public final Context r() {
        // Returns null when there is no base context and the flag is off.
        if(super.r() == null && !this.contextFixEnabled) {
            return null;
        }

        this.getContextWrapper();
        return this.contextWrapper;
    }
}
