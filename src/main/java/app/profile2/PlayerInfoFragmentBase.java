/*
 * Gives the player info editing page an MVI base with the Hilt hooks it needs, and leaves the type
 * parameters of BaseBindingMviFragment open for the subclass. Attach calls make the wrapper first
 * and then fetch the ProfileComponent once, as marked by the injected flag. generatedComponent
 * creates its manager lazily, and getContext and the inflater both return or use the wrapper.
 */
package app.profile2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.dispatch4.BaseBindingMviFragment;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import app.shots.flow.ViewModelBase;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Generic MVI base for ProfileEditPlayerInfoFragment adding one lazily built component manager and
 * a fragment-bound context wrapper (its Hilt base; injector ProfileComponent).
 */
public abstract class PlayerInfoFragmentBase <
        VB extends ViewBinding,
        VM extends ViewModelBase<?, ? super I, ?>,
        S extends ViewState,
        I extends Callback,
        E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

    /**
     * Checked once without the lock and again inside it, so concurrent first calls build a single
     * manager; volatile makes the built manager visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInitialized;
    /**
     * Turns true on the first attach, so later attach calls skip the component lookup.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContext so that it reflects an earlier attach; on the first attach it
        // is null and the check passes.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            ProfileComponent component = (ProfileComponent) generatedComponent();
            // Throws ClassCastException unless the instance is a ProfileEditPlayerInfoFragment.
            ProfileEditPlayerInfoFragment fragment = (ProfileEditPlayerInfoFragment) this;
            component.getClass();
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload repeats the Activity overload's setup but skips the activity check.
        ensureContext();
        if (!injected) {
            injected = true;
            ProfileComponent component = (ProfileComponent) generatedComponent();
            ProfileEditPlayerInfoFragment fragment = (ProfileEditPlayerInfoFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive the Hilt wrapper rather than the plain host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt and passes it the default factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the flag false, this returns null. With the flag true, the
        // earlier wrapper comes back, because ensureContext builds only when the field is null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both reads go to super.getContext, since this class's getContext would call back
            // into ensureContext.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
