/*
 * Hilt plumbing for the my stats dialog, built on OnceDialogFragment rather than the MVI base.
 * Attaching runs inject() to wrap the host context, and then, once, fetches the generated
 * component and casts it to MyStatsEntryPoint and this to MyStatsFragment. getContext() and
 * onGetLayoutInflater() hand out Hilt-aware contexts, and the default view model factory is routed
 * through Hilt.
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

import androidx.lifecycle.ViewModelProvider;

import app.dialog.OnceDialogFragment;

import com.dralatia.library.view.fragments.stats.MyStatsFragment;

public abstract class HiltMyStatsFragment extends OnceDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time lookup; Fragment's onAttach(Context) calls onAttach(Activity) for an
     * activity host, so both overloads may run for one attach.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When FragmentGetContextFix reports the fix disabled, getContext() keeps returning the
     * wrapper after detach.
     */
    public boolean disableGetContext;

    public HiltMyStatsFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the casts and the null check remain
            MyStatsEntryPoint entryPoint = (MyStatsEntryPoint) generatedComponent();
            MyStatsFragment fragment = (MyStatsFragment) this;
            entryPoint.getClass();
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Uses super.getContext(), since this class's getContext() calls inject() and would
            // recurse before the wrapper is set.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

        @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity than the one the wrapper holds fails this check; a
        // first attach has no wrapper and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            MyStatsEntryPoint entryPoint = (MyStatsEntryPoint) generatedComponent();
            MyStatsFragment fragment = (MyStatsFragment) this;
            entryPoint.getClass();
        }
    }

        @Override
        public Context getContext() {
            // Null is returned while unattached unless the fix is disabled; then inject() runs and
            // the stored wrapper is returned.
            if (super.getContext() == null && !this.disableGetContext) {
                return null;
            }
            inject();
            return this.contextWrapper;
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle bundle) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // The clone gives views inflated by the dialog the Hilt wrapper as their context.
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        }

        @Override
        public final Object generatedComponent() {
            // Double-checked locking: the manager is built at most once even under concurrent
            // first calls, and the volatile field publishes it fully built.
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
            // Hilt's DefaultViewModelFactories wraps the base factory to serve this dialog's
            // default view model provider.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

}
