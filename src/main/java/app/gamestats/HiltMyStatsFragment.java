package app.gamestats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.OnceDialogFragment;

import com.dralatia.library.view.fragments.stats.MyStatsFragment;

/**
 * Dialog base for MyStatsFragment, which the cast in onAttach requires. componentManager is
 * created lazily in c().
 */
public abstract class HiltMyStatsFragment extends OnceDialogFragment implements og.b_2 {
    public boolean injected;
    public volatile mg.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public mg.h_2 contextWrapper;
    public boolean disableGetContext;

    public HiltMyStatsFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both onAttach overloads share this flag, so the casts run only on the first attach.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the casts and the null check remain
            MyStatsEntryPoint entryPoint = (MyStatsEntryPoint) c();
            // Throws ClassCastException if a subclass is not MyStatsFragment.
            MyStatsFragment fragment = (MyStatsFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Idempotent: contextWrapper and disableGetContext are set only on the first call.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = new mg.h_2(super.getContext(), this);
            // Uses super.getContext() because the getContext override calls inject() and would
            // recurse.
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
            MyStatsEntryPoint entryPoint = (MyStatsEntryPoint) c();
            MyStatsFragment fragment = (MyStatsFragment) this;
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
            // cloneInContext leaves the inflater from super untouched.
            return onGetLayoutInflater.cloneInContext(new mg.h_2(onGetLayoutInflater, this));
        }

        @Override
        public final Object c() {
            // Double-checked locking: volatile makes a manager built under the lock visible to
            // unlocked readers.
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
