package app.gamestats;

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

import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment;

/**
 * Base for GameStatsOverviewFragment, which the cast in onAttach requires. contextWrapper is built
 * once per instance and componentManager on first use of c().
 */
public abstract class HiltGameStatsOverviewFragment <VB extends ViewBinding, VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>  extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {
    public boolean injected;
    public volatile mg.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public mg.h_2 contextWrapper;
    public boolean disableGetContext;

    public HiltGameStatsOverviewFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both onAttach overloads share this flag, so whichever runs first does the casts and
        // later attaches skip them.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the casts and the null check remain
            GameStatsOverviewEntryPoint entryPoint = (GameStatsOverviewEntryPoint) c();
            // Throws ClassCastException if a subclass is not GameStatsOverviewFragment.
            GameStatsOverviewFragment fragment = (GameStatsOverviewFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Idempotent: contextWrapper and disableGetContext are set only on the first call.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = new mg.h_2(super.getContext(), this);
            // Reads super.getContext(), not this.getContext(), because the override calls inject()
            // and would recurse.
            disableGetContext = d7.j_2.a(super.getContext());
        }
    }

        @Override
    public final void onAttach(android.app.Activity activity) {
        G0 = true;
        mg.h_2 contextWrapper = this.contextWrapper;
        // True on the first attach, when no wrapper exists yet.
        Q5.a_2.a(contextWrapper == null || mg.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            GameStatsOverviewEntryPoint entryPoint = (GameStatsOverviewEntryPoint) c();
            GameStatsOverviewFragment fragment = (GameStatsOverviewFragment) this;
            entryPoint.getClass();
        }
    }

        @Override
        public Context getContext() {
            // Without a base context, null is returned unless disableGetContext was set.
            if (super.getContext() == null && !this.disableGetContext) {
                return null;
            }
            inject();
            return this.contextWrapper;
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle bundle) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // cloneInContext leaves the inflater from super untouched; each call wraps a new
            // clone.
            return onGetLayoutInflater.cloneInContext(new mg.h_2(onGetLayoutInflater, this));
        }

        @Override
        public final Object c() {
            // Double-checked locking: volatile makes a manager built under the lock visible to
            // threads that test it without locking.
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) {
                    try {
                        if (this.componentManager == null) {
                            this.componentManager = new mg.f_2(this);
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            }
            return this.componentManager.c();
        }

        @Override // androidx.fragment.app.Fragment
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return d7.u3_2.f(this, super.getDefaultViewModelProviderFactory());
        }

}
