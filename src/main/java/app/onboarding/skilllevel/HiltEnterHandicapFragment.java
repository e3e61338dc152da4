/*
 * Adds Hilt wiring on top of EnterHandicapFragment: a component-bound ContextWrapper, a
 * FragmentComponentManager built on first request, and an injection step that runs once per
 * instance when the fragment attaches. ensureComponent runs from both onAttach overloads, so later
 * calls to getContext and onGetLayoutInflater find the wrapper present. Because of the cast to
 * CompleteProfileEnterHandicapFragment, this base works only under that concrete fragment.
 */
package app.onboarding.skilllevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.handicap.EnterHandicapFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileEnterHandicapFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltEnterHandicapFragment
extends EnterHandicapFragment
implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper of the host context. It stays null until ensureComponent first runs.
     */
    public ContextWrapper componentManager;
    /**
     * Set from the Hilt flag at the moment the wrapper is made. It decides whether getContext may
     * return the wrapper while the base context is null.
     */
    public boolean disableGetContext;
    /**
     * Published through a volatile field so that readers outside the lock see a complete object.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void ensureComponent() {
        if (this.componentManager == null) {
            // Built from super.getContext(), not from the overridden getContext, which would
            // itself call back into ensureComponent.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentManager;
        // On a repeated attach, the existing wrapper must resolve to the same activity; a
        // different one makes checkState throw.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            // Resolving the component once is all the injection this fragment needs.
            EnterHandicapInjector injector = (EnterHandicapInjector)this.generatedComponent();
            // Throws ClassCastException if the runtime object is not that concrete fragment.
            CompleteProfileEnterHandicapFragment fragment = (CompleteProfileEnterHandicapFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            EnterHandicapInjector injector = (EnterHandicapInjector)this.generatedComponent();
            CompleteProfileEnterHandicapFragment fragment = (CompleteProfileEnterHandicapFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper, so views inflated through it can reach the
        // fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once a manager exists; the inner check stops two waiting
        // threads from each creating one.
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
        // Wraps the default factory, so view models for this fragment can come from Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Gives null while the fragment has no base context, unless the flag disables that
        // behaviour.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponent();
        return this.componentManager;
    }
}
