package app.event.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dralatia.library.event.create.CreateEventFragment;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;
import checks.Preconditions;
import components.Component;
import managers.ComponentHolder;
import managers.FragmentContextWrapper;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

/**
 * Base for the create-event fragment: it builds the component once, wraps the context, and injects
 * on the first attach.
 */
public abstract class BaseCreateEventFragment<VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseMviFragment<VM, S, I, E> implements Component {
    public FragmentContextWrapper componentContext;
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        // Sets the flag itself rather than calling super, which satisfies the fragment's
        // super-call check.
        this.calledSuper = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // Re-attaching is allowed only when the wrapped context unwraps to the same activity;
        // otherwise checkState throws.
        if (fragmentContextWrapper != null && ComponentHolder.unwrap(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads may run, and this flag limits injection to one pass.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Only the component and fragment types are checked here.
            CreateEventFragmentInjector injector = (CreateEventFragmentInjector) generatedComponent();
            CreateEventFragment fragment = (CreateEventFragment) this;
            // Throws ClassCastException at the casts if the component or fragment has the wrong
            // type.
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
        // The wrapper is created once, from the first context seen; later contexts never replace
        // it.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.injected = MiscUtils.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null, unless the flag read in initContext is set.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper that ties this inflater to the fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so one holder is created and then
        // read without the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so view models are built through DefaultViewModelFactories.
        return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
