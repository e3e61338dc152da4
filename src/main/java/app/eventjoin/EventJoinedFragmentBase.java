package app.eventjoin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.ViewModel;

import app.dispatch4.BaseMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.MiscUtils;

import com.dralatia.library.event.registration.join.EventJoinedFragment;

import app.ui7.u3_2;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

public abstract class EventJoinedFragmentBase<VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements og.b_2 {
    /**
     * Volatile so that the double-checked creation in c() publishes a fully built holder to other
     * threads.
     */
    public volatile mg.f_2 componentHolder;
    public final Object lock = new Object();
    public boolean needsInjection;
    public mg.h_2 componentManager;
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        mg.h_2 componentManager = this.componentManager;
        // Fails when the existing wrapper was built for another activity, because the wrapper is
        // created once and never rebuilt.
        Q5.a_2.a(componentManager == null || mg.f_2.d(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs only once per fragment instance.
        if (!injected) {
            injected = true;
            ServiceContainer serviceContainer = (ServiceContainer) c();
            EventJoinedFragment fragment = (EventJoinedFragment) this;
            serviceContainer.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureComponentManager();
        // This repeats the one-time block, so whichever of G or H runs first does the work and the
        // other skips it.
        if (!injected) {
            injected = true;
            ServiceContainer serviceContainer = (ServiceContainer) c();
            EventJoinedFragment fragment = (EventJoinedFragment) this;
            serviceContainer.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflated views receive the wrapped context instead of the raw one.
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        if (componentHolder == null) {
            // The second null check under the lock stops two threads from each creating a holder.
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new mg.f_2(this);
                }
            }
        }
        return componentHolder.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Before attach there is no base context, so this returns null unless the flag set in
        // ensureComponentManager still asks for the wrapper.
        if (super.r() == null && !needsInjection) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Built once from the first attached context, and later calls reuse it.
        if (componentManager == null) {
            componentManager = new mg.h_2(super.r(), this);
            needsInjection = MiscUtils.isFragmentContextFixEnabled(super.r());
        }
    }
}
