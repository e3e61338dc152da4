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

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of CompleteProfileEditPlayerInfoFragment: lazily creates the fragment component
 * and wraps the fragment's context for injection.
 */
public abstract class EditPlayerInfoFragmentBase<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {


    /**
     * Built once by initContext and then reused. contextFixed holds FragmentGetContextFix's answer for the base context
     * at that moment.
     */
    public ContextWrapper componentContext;
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;



    /**
     * Passes only if no context has been built yet or the existing one belongs to this same
     * activity, so reattaching to another activity fails the check.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The injected flag makes the component lookup run once, whichever onAttach comes first.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if generatedComponent() returns any other type.
            EditPlayerInfoComponent component = (EditPlayerInfoComponent)this.generatedComponent();
            component.getClass();
            CompleteProfileEditPlayerInfoFragment fragment = (CompleteProfileEditPlayerInfoFragment)this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            EditPlayerInfoComponent component = (EditPlayerInfoComponent)this.generatedComponent();
            component.getClass();
            CompleteProfileEditPlayerInfoFragment fragment = (CompleteProfileEditPlayerInfoFragment)this;

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every inflater handed out by this fragment is cloned onto a Hilt context wrapper built from the
        // inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile read and the recheck under componentManagerLock
        // mean concurrent callers build at most one FragmentComponentManager.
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
        // Runs once. Later calls keep the first wrapper even if super.getContext() changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextFixed is false. Otherwise it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

}
