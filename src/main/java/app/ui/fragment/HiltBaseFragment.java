/*
 * Base MVI fragment tied to an injection component. Attaching wraps the host context in a
 * FragmentContextWrapper and fetches the generated component on the first attach only. getContext
 * and the layout inflater hand out wrapped contexts, and the view-model factory passes through
 * DefaultViewModelFactories.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.checks.Preconditions;
import app.components.Component;
import app.dispatch4.BaseMviFragment;
import app.hilt.ComponentHolder;
import app.hilt.FragmentContextWrapper;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;
import com.dralatia.library.event.hole.VirtualHoleSelectorFragment;

public abstract class HiltBaseFragment<VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseMviFragment<VM, S, I, E> implements Component {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * holder to other threads.
     */
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach through either overload, so the component lookup runs only once.
     */
    public boolean injected = false;
    /**
     * When true, getContext still returns the wrapper after the base fragment has lost its
     * context.
     */
    public boolean isHiltContext;

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean z = false;
        // Passes if no wrapper exists yet or the wrapper's activity is this one; attaching to a
        // different activity fails the check.
        if (fragmentContextWrapper == null || ComponentHolder.getActivity(fragmentContextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component is a MenuState and this fragment a
            // VirtualHoleSelectorFragment; a null component fails at getClass.
            MenuState menuState = (MenuState) generatedComponent();
            VirtualHoleSelectorFragment virtualHoleSelectorFragment = (VirtualHoleSelectorFragment) this;
            menuState.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            MenuState menuState = (MenuState) generatedComponent();
            VirtualHoleSelectorFragment virtualHoleSelectorFragment = (VirtualHoleSelectorFragment) this;
            menuState.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the holder exists, and the second read inside the
        // lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and isHiltContext is false; otherwise the
        // wrapper is returned, built first if needed.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = MiscUtils.isFragmentContextFixEnabled(super.getContext());
        }
    }
}
