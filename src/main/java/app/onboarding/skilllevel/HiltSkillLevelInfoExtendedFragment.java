/*
 * Generic Hilt layer over BaseBindingMviFragment, passing its five type parameters straight
 * through. It builds a ContextWrapper bound to the fragment component, creates the
 * FragmentComponentManager on first request under a lock, and performs a one-time injection when
 * the fragment attaches. Both onAttach overloads call ensureComponent, so getContext, inflation
 * and the view-model factory rely on a wrapper that already exists. Injection casts this to
 * SkillLevelInfoExtendedFragment, so only that fragment can use this base at runtime.
 */
package app.onboarding.skilllevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

/**
 * The VM bound accepts any ViewModelBase whose intent type is a supertype of I, so the view model
 * can take every intent this fragment emits.
 */
public abstract class HiltSkillLevelInfoExtendedFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
extends BaseBindingMviFragment<VB, VM, S, I, E>
implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built by ensureComponent and returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from the Hilt flag when the wrapper is built. It decides whether getContext may still
     * return the wrapper without a base context.
     */
    public boolean disableGetContext;
    /**
     * Volatile, so the lock-free fast path in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void ensureComponent() {
        if (this.componentManager == null) {
            // Uses super.getContext() to reach the raw host context, avoiding the override below.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentManager;
        // True on a first attach, or when the existing wrapper resolves to the very activity now
        // passed in.
        boolean sameActivity = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        // The injected flag keeps injection to a single run across repeated attaches.
        if (!this.injected) {
            this.injected = true;
            // Resolving the component once is all the injection this fragment needs.
            SkillLevelInfoExtendedInjector injector = (SkillLevelInfoExtendedInjector)this.generatedComponent();
            SkillLevelInfoExtendedFragment fragment = (SkillLevelInfoExtendedFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            SkillLevelInfoExtendedInjector injector = (SkillLevelInfoExtendedInjector)this.generatedComponent();
            SkillLevelInfoExtendedFragment fragment = (SkillLevelInfoExtendedFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper, so views built from it can reach the
        // fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First check without the lock, second under componentLock, so exactly one manager is
        // created even under contention.
        if (this.generatedComponentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context yet and the flag is off.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponent();
        return this.componentManager;
    }
}
