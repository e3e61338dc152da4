/*
 * Wires Hilt dependency injection into an MVI fragment by overriding the attach, context, inflater
 * and view model factory hooks. A lazily created FragmentComponentManager supplies the component.
 * getContext and onGetLayoutInflater both hand out a Hilt context wrapper, which ensureHiltContext
 * builds once. Both onAttach overloads call ensureHiltContext and then run the injection block at
 * most once, guarded by the injected flag.
 */
package app.assignment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.dralatia.library.feature.coach.details.AssignmentDetailsFragment;

import app.dispatch4.BaseMviFragment;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.shots.flow.ViewModelBase;

public abstract class HiltFragmentBase<VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements GeneratedComponentManager<Object> {
    /**
     * Hilt context wrapper around the superclass context. It stays null until ensureHiltContext
     * first runs and is never reset here.
     */
    public ContextWrapper componentManager;
    public boolean hasValidContext;
    /**
     * Volatile, so the double-checked read in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the injection body runs, so a second onAttach call skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach is allowed only to the same activity the wrapper was first built from; a
        // different activity fails the check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!injected) {
            injected = true;
            ClubSpec clubSpec = (ClubSpec) generatedComponent();
            // Casts this to AssignmentDetailsFragment, so any other subclass throws
            // ClassCastException on its first attach.
            AssignmentDetailsFragment fragment = (AssignmentDetailsFragment) this;
            // Only getClass is called on the component, which throws NullPointerException if
            // generatedComponent returned null.
            clubSpec.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            ClubSpec clubSpec = (ClubSpec) generatedComponent();
            AssignmentDetailsFragment fragment = (AssignmentDetailsFragment) this;
            clubSpec.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed out by this fragment are cloned with a ContextWrapper that wraps the original
        // inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking means only one FragmentComponentManager is ever created. After that, calls skip the
        // lock.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's getFragmentFactory, whose result becomes the
        // factory for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while the superclass has no context and hasValidContext is false.
        // Otherwise the cached wrapper is returned, even when the superclass context is gone.
        if (super.getContext() == null && !hasValidContext) {
            return null;
        }
        ensureHiltContext();
        return componentManager;
    }

    public final void ensureHiltContext() {
        if (componentManager == null) {
            Context superContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
            // Stores whether the get-context fix flag is disabled; when it is true, getContext
            // keeps returning the wrapper after the superclass context is lost.
            hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
