/*
 * Wires a message-center fragment with view binding into Hilt: it builds the fragment's component
 * lazily, wraps the host context and layout inflater so views reach that component, and sends
 * default ViewModel creation through Hilt's factory. Either onAttach overload first runs
 * initContext, which fixes the wrapped context once, then fetches the component a single time,
 * guarded by injectedFlag. From then on getContext and onGetLayoutInflater hand out the wrapped
 * context.
 */
package app.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dralatia.library.messagecenter.MessageCenterFragment;

import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

public abstract class BaseMessageCenterFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent gives other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Records whether the Hilt getContext fix is disabled for the host; getContext reads it to
     * choose between null and the wrapper after detach.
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
        // Attaching again to a different activity from the one the wrapper was built on throws
        // IllegalStateException, since initContext never replaces the wrapper.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag limits the component lookup to the first attach, whichever overload runs; a
        // failed cast throws ClassCastException.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Only the component and fragment types are checked here.
            MessageCenterFragmentInjector injector = (MessageCenterFragmentInjector) generatedComponent();
            MessageCenterFragment fragment = (MessageCenterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            MessageCenterFragmentInjector injector = (MessageCenterFragmentInjector) generatedComponent();
            MessageCenterFragment fragment = (MessageCenterFragment) this;
            injector.getClass();
        }
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached super.getContext() is null: with the fix enabled this returns null, with
        // it disabled the existing wrapper is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to a wrapper around the inflater, so inflated views resolve against
        // the fragment's component.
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
