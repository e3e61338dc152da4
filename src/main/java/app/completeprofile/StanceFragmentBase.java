package app.completeprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of CompleteProfileStanceFragment: lazily creates the fragment component
 * and wraps the fragment's context for injection.
 */
public abstract class StanceFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {


    /**
     * Volatile so the unlocked null check in generatedComponent() sees an instance published under
     * componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean contextFixed;
    public ContextWrapper componentContext;



    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Passes only when no context exists yet or the existing one wraps this same activity, so
        // reattaching elsewhere fails the check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Guarded by injected so the component lookup happens once across both onAttach calls.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if generatedComponent() returns a different type.
            StanceComponent component = (StanceComponent)this.generatedComponent();
            component.getClass();
            CompleteProfileStanceFragment fragment = (CompleteProfileStanceFragment)this;

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            StanceComponent component = (StanceComponent)this.generatedComponent();
            component.getClass();
            CompleteProfileStanceFragment fragment = (CompleteProfileStanceFragment)this;

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment are cloned onto a Hilt context wrapper built from the inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation with a volatile field and componentManagerLock. Concurrent
        // callers share a single FragmentComponentManager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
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

    public final void initContext() {
        // Idempotent. The first wrapper is kept even if super.getContext() later returns something else.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and contextFixed is false. Otherwise the wrapper
        // is returned, created if needed.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

}
