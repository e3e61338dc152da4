/*
 * Hilt base for HomeFragment. Attaching wraps the host context through FragmentComponentManager,
 * rejects a re-attach to a different activity, and runs a single injection pass against the lazily
 * built component. getContext, onGetLayoutInflater and the view-model factory then all go through
 * Hilt, so the wrapper must exist before getContext can return a context.
 */
package app.dialog;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;


import com.dralatia.library.view.fragments.HomeFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

public abstract class HomeFragmentBase<VB extends androidx.viewbinding.ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Written once inside the synchronized block in generatedComponent and read without the lock,
     * which is why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards the injection pass so it runs once per fragment instance even when both onAttach
     * overloads fire.
     */
    public boolean injected;

    public HomeFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper ctw = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise
        // FragmentComponentManager.findActivity must return this very activity, or checkState
        // throws IllegalStateException with the retained-fragment message.
        boolean attachedSame = ctw == null || FragmentComponentManager.findActivity(ctw) == activity;
        Preconditions.checkState(attachedSame, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NavigationMarker component = (NavigationMarker) this.generatedComponent();
            // Casting this to HomeFragment fails for any other subclass; component.getClass() only
            // dereferences the NavigationMarker and throws NullPointerException if
            // generatedComponent returned null.
            HomeFragment self = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NavigationMarker component = (NavigationMarker) this.generatedComponent();
            HomeFragment self = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(original, this);
        return original.cloneInContext(wrapper);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // Double-checked locking on componentLock: threads that race past the first null check
            // still create only one FragmentComponentManager.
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
        // Hilt's fragment factory is layered over the superclass default factory, which it
        // receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and contextInjected is false;
        // when the getContext fix is disabled, the cached wrapper is returned even after detach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextInjected;
}
