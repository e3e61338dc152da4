package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import app.ui7.u3_2;

import com.dralatia.library.view.fragments.LeaderboardFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

/**
 * Base for LeaderboardFragment: wraps its context and inflater, and builds its component through
 * componentManager on first use.
 */
public abstract class LeaderboardFragmentBase<VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public boolean injected = false;
    public mg.h_2 contextWrapper;
    public volatile mg.f_2 componentManager;
    public final Object componentLock = new Object();

    public LeaderboardFragmentBase() {
        super();
    }

    @Override
    public final void G(Activity activity) {
        // Marks the superclass attach callback as called.
        this.G0 = true;
        mg.h_2 wrapper = this.contextWrapper;
        // Also true on the first attach, when there is no wrapper yet, not only on a repeat
        // attach.
        boolean alreadyAttached = wrapper == null || mg.f_2.d(wrapper) == activity;
        Q5.a_2.a(alreadyAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // One flag for both attach callbacks keeps the component lookup to a single run.
        if (!this.injected) {
            this.injected = true;
            LeaderboardMarker component = (LeaderboardMarker) this.c();
            // Only LeaderboardFragment may extend this class; the cast throws ClassCastException
            // for any other subclass.
            LeaderboardFragment self = (LeaderboardFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LeaderboardMarker component = (LeaderboardMarker) this.c();
            LeaderboardFragment self = (LeaderboardFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.P(savedInstanceState);
        // Cloned inflater carries the fragment's wrapped context into the views it inflates.
        return baseInflater.cloneInContext(new mg.h_2(baseInflater, this));
    }

    @Override
    public final Object c() {
        // componentManager is volatile, so the check outside the lock is sound; the manager is
        // created at most once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new mg.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final androidx.lifecycle.B0_2 g() {
        return u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Null only while there is neither a base context nor an injected one.
        if (super.r() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; contextInjected reflects the base context when the wrapper was made.
        if (this.contextWrapper == null) {
            Context base = super.r();
            this.contextWrapper = new mg.h_2(base, this);
            this.contextInjected = d7.j_2.a(super.r());
        }
    }

    public boolean contextInjected;
}
