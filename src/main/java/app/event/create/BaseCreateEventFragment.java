/*
 * Wires a create-event MVI fragment into Hilt: it builds the fragment's component lazily, wraps
 * the host context and layout inflater so views reach that component, and sends default ViewModel
 * creation through Hilt's factory. Either onAttach overload first runs initContext, which fixes
 * the wrapped context once, then fetches the component a single time, guarded by injectedFlag.
 * After that, getContext and onGetLayoutInflater hand out the wrapped context.
 */
package app.event.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dralatia.library.event.create.CreateEventFragment;

import app.shots.flow.ViewModelBase;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

public abstract class BaseCreateEventFragment<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends CreateEventMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds whether the Hilt getContext fix is disabled for the host; getContext reads it to
     * decide whether to answer null after detach.
     */
    public boolean injected;
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameContext = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        // Re-attaching to a different activity from the one the wrapper was built on throws
        // IllegalStateException, because initContext never rebuilds the wrapper.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag limits the component lookup to the first attach, whichever overload runs it; a
        // cast failure there throws ClassCastException.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Only the component and fragment types are checked here.
            CreateEventFragmentInjector injector = (CreateEventFragmentInjector) generatedComponent();
            CreateEventFragment fragment = (CreateEventFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            CreateEventFragmentInjector injector = (CreateEventFragmentInjector) generatedComponent();
            CreateEventFragment fragment = (CreateEventFragment) this;
            injector.getClass();
        }
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null: with the fix enabled this returns null, and
        // with it disabled the existing wrapper is still returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to a wrapper around the inflater, so views inflated through it
        // resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
