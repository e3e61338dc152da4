/*
 * Hilt plumbing for the club detail page, layered under the MVI binding base. Attaching runs
 * inject() to wrap the host context, and then, once, fetches the generated component and casts it
 * to ClubDetailEntryPoint and this to ClubDetailFragment. getContext() and onGetLayoutInflater()
 * hand out Hilt-aware contexts, and the default view model factory is routed through Hilt.
 */
package app.gamestats;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.dispatch4.BaseBindingMviFragment;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.stats.ClubDetailFragment;

/**
 * Base for ClubDetailFragment, which the cast in onAttach requires. contextWrapper is built once
 * per instance and componentManager on first use of generatedComponent().
 */
public abstract class HiltClubDetailFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>  extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time component lookup. Fragment's onAttach(Context) calls onAttach(Activity)
     * when the host is an activity, so both overloads can run for one attach, and each one checks
     * this flag.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix's answer; when true, getContext() returns the stored wrapper
     * even after the base context has become null.
     */
    public boolean disableGetContext;

    public HiltClubDetailFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the casts and the null check remain
            ClubDetailEntryPoint entryPoint = (ClubDetailEntryPoint) generatedComponent();
            ClubDetailFragment fragment = (ClubDetailFragment) this;
            entryPoint.getClass();
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Goes through super.getContext(), since this class's getContext() calls inject() and
            // would recurse while contextWrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

        @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once a wrapper exists, its activity must be the one now attaching; a fragment moved to
        // another activity fails here with the message. A first attach skips the comparison.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ClubDetailEntryPoint entryPoint = (ClubDetailEntryPoint) generatedComponent();
            ClubDetailFragment fragment = (ClubDetailFragment) this;
            entryPoint.getClass();
        }
    }

        @Override
        public Context getContext() {
            // Returns null while the fragment is not attached, matching the base behaviour, unless
            // the fix is disabled; then inject() runs and the wrapper is returned.
            if (super.getContext() == null && !this.disableGetContext) {
                return null;
            }
            inject();
            return this.contextWrapper;
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle bundle) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // The clone carries a Hilt wrapper around the inflater's context, which views inflated
            // from it receive.
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        }

        @Override
        public final Object generatedComponent() {
            // Checked twice: outside the lock so that later calls stay lock-free, and inside it so
            // that two racing threads build only one manager. Volatile publishing makes the
            // manager visible fully built.
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) {
                    try {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            }
            return this.componentManager.generatedComponent();
        }

        @Override // androidx.fragment.app.Fragment
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Wraps the base factory with Hilt's DefaultViewModelFactories, so view models from
            // the default provider are built through it.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

}
