package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import app.ui7.u3_2;

import com.dralatia.library.view.fragments.HomeFragment;

import app.mvi.Callback;

import app.mvi.UiEffect;

import app.mvi.ViewState;

/**
 * Base for HomeFragment: wraps its context and inflater, and builds its component through
 * componentManager on first use.
 */
public abstract class HomeFragmentBase<VB extends l3.a_2, VM extends androidx.lifecycle.y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public mg.h_2 contextWrapper;
    public volatile mg.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HomeFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void G(Activity activity) {
        // Marks the superclass attach callback as called.
        this.G0 = true;
        mg.h_2 ctw = this.contextWrapper;
        // True on the first attach, when there is no wrapper, or when the wrapper's context is
        // this same Activity.
        boolean attachedSame = ctw == null || mg.f_2.d(ctw) == activity;
        Q5.a_2.a(attachedSame, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Shared with H, so the component lookup runs at most once however many attach calls
        // arrive.
        if (!this.injected) {
            this.injected = true;
            NavigationMarker component = (NavigationMarker) this.c();
            // Only HomeFragment may extend this class; any other subclass fails this cast with
            // ClassCastException.
            HomeFragment self = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NavigationMarker component = (NavigationMarker) this.c();
            HomeFragment self = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater original = super.P(savedInstanceState);
        mg.h_2 wrapper = new mg.h_2(original, this);
        // Views inflated through this inflater get the fragment's wrapped context.
        return original.cloneInContext(wrapper);
    }

    @Override
    public final Object c() {
        // Double-checked locking on componentLock; volatile makes the unlocked read see a fully
        // built manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
        // Returns null only before any base context exists and when nothing was injected.
        if (super.r() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        // Runs once; later calls keep the first wrapper and the first contextInjected value.
        if (this.contextWrapper == null) {
            Context base = super.r();
            this.contextWrapper = new mg.h_2(base, this);
            this.contextInjected = d7.j_2.a(super.r());
        }
    }

    public boolean contextInjected;
}
