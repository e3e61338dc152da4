/*
 * Base for Hilt-injected MVI fragments. It lazily builds one FragmentComponentManager and wraps
 * the host context in a component context. getContext, layout inflation and the default ViewModel
 * factory all go through that wrapper. Both onAttach overloads call inject to create the wrapper,
 * then fetch the component once, guarded by componentInjected. inject fills the wrapper and the
 * contextInjected flag together, and getContext depends on both.
 */
package app.leaderboard3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.dralatia.library.event.leaderboard.list.EventLeaderboardListFragment;

import app.mvi.Callback;
import app.mvi.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends app.mvi.UiEffect> extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set on the first attach so the component fetch runs once, even though both onAttach
     * overloads can fire.
     */
    public boolean componentInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because inject keeps the first wrapper.
        // A null wrapper means this is the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.componentInjected) {
            this.componentInjected = true;
            // The component must be a FragmentInjector and this fragment an
            // EventLeaderboardListFragment, or these casts throw ClassCastException. getClass on
            // the injector only checks that it is non-null.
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
        // Inflating through a clone bound to the component context wrapper gives views built by
        // this fragment the same wrapped context that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures only one FragmentComponentManager is ever
        // created, even under concurrent first calls.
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
        // Hilt's fragment factory creates ViewModels here, with the base factory passed in as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentContext;
    public boolean contextInjected;

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and contextInjected is false. If
        // that flag is true, the stored wrapper is still returned after super.getContext() becomes
        // null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public final void inject() {
        // Created once; later calls change neither field, so the wrapper stays bound to the first
        // host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
