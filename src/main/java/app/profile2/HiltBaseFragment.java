/*
 * Gives MVI binding fragments a lazily built dependency component and a wrapped Context. Both
 * onAttach overloads first make sure the FragmentContextWrapper exists and then run a one-time
 * injection step guarded by injectedFlag. getContext and onGetLayoutInflater then hand out that
 * wrapper instead of the host's raw context. generatedComponent builds the component holder on
 * first use and caches it. Re-attaching to a different activity is rejected by the precondition in
 * the Activity overload.
 */
package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.dispatch4.BaseBindingMviFragment;

import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import app.shots.flow.ViewModelBase;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextWrapperInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach always passes because the wrapper is still null; any later attach must
        // unwrap to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads share this flag, so injection runs once whichever one the framework calls
        // first.
        if (!injectedFlag) {
            injectedFlag = true;
            // Injection has no members here; only the component and the fragment type are checked.
            ProfileComponent component = (ProfileComponent) generatedComponent();
            // Only a SkillLevelFragment subclass passes this cast; any other subclass gets a
            // ClassCastException on its first attach.
            SkillLevelFragment fragment = (SkillLevelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            // Injection has no members here; only the component and the fragment type are checked.
            ProfileComponent component = (ProfileComponent) generatedComponent();
            SkillLevelFragment fragment = (SkillLevelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the holder is missing, and the inner check stops two racing
        // threads from each building one; volatile makes the holder visible to the unlocked first
        // check.
        if (componentManager == null) {
            Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the setting from MiscUtils was on; once that flag
        // is set, the existing wrapper is returned even when there is no base context.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
