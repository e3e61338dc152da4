package app.leaderboard3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;

import com.dralatia.library.event.leaderboard.list.EventLeaderboardListFragment;

import app.mvi.Callback;
import app.mvi.ViewState;
import app.managers.ComponentHolder;
import app.managers.FragmentContextWrapper;
import app.component.Component;
import app.checks.Preconditions;

/**
 * Base fragment that builds its component lazily and wraps its context. Injection therefore
 * happens on attach, before any view is created.
 */
public abstract class HiltFragment<VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends app.mvi.UiEffect> extends BaseMviFragment<VM, S, I, E> implements Component {
    public volatile ComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean componentInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attaching to a different activity. A retained fragment would keep a wrapper
        // bound to the old activity.
        Preconditions.checkState(contextWrapper == null || ComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist first, because getContext returns it.
        inject();
        // componentInjected makes injection run only once, even when both onAttach overloads are
        // called.
        if (!this.componentInjected) {
            this.componentInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            EventLeaderboardListFragment fragment = (EventLeaderboardListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.componentInjected) {
            this.componentInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            EventLeaderboardListFragment fragment = (EventLeaderboardListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets inflated views see the component-bearing
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures only one ComponentHolder is ever
        // created, even under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentContextWrapper componentContext;
    public boolean contextInjected;

    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextInjected was set, in which case the existing
        // wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public final void inject() {
        // The wrapper is created only once. contextInjected is fixed from the context present at
        // that moment.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = MiscUtils.isFragmentContextFixEnabled(super.getContext());
        }
    }
}
