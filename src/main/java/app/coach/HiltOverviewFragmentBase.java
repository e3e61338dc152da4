package app.coach;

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
 * Base fragment that wraps its context and injects itself once from a lazily built component. The
 * check below rejects attaching again with a different activity.
 */
public abstract class HiltOverviewFragmentBase<VM extends y0_2 & ViewModelBase, S extends UiState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements Component {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        // Fails when a wrapper already exists around a different activity.
        Preconditions.checkState(this.contextWrapper == null || ComponentHolder.getBaseContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.getContextWrapper();
        // Injection runs at most once per instance, whichever of the two entry points comes first.
        if(!this.injected) {
            this.injected = true;
            ((MenuState)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.getContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((MenuState)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflated views get a context wrapper tied to this fragment instead of the plain inflater
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The field is volatile so the unlocked check sees a fully built holder. The second check
        // under the lock keeps two threads from building two holders.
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
        // Built only once; later calls keep the first wrapper and its flag.
        if(this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.r(), this);
            this.contextFixEnabled = MiscUtils.isFragmentContextFixEnabled(super.r());
        }
    }

    @Override
    public final Context r() {
        // With no base context and the flag off, returns null instead of an empty wrapper.
        if(super.r() == null && !this.contextFixEnabled) {
            return null;
        }

        this.getContextWrapper();
        return this.contextWrapper;
    }
}
