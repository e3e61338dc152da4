package app.account4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.dispatch4.BaseBindingMviFragment;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment;

/**
 * Fragment base that builds a wrapped component context once, creates the component manager
 * lazily, and injects only once.
 */
public abstract class DeleteAccountFragmentBase<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {
    public mg.h_2 componentContext;
    public boolean contextReady;
    public volatile mg.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Attach path taking an Activity. It must see the same Context as any earlier attach.
     */
    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 context = this.componentContext;
        // Fails if attach happens again with a different host. An instance kept across hosts would
        // keep a stale context.
        Q5.a_2.a(context == null || mg.f_2.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both attach paths can run. This flag makes injection happen only once.
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) c();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            listener.getClass();
        }
    }

    /**
     * Attach path taking a Context. It shares the injected flag with G, so a second attach does
     * not inject again.
     */
    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) c();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            listener.getClass();
        }
    }

    /**
     * The returned inflater uses a new mg.h_2 built from the original inflater and this fragment.
     */
    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater layoutInflater = super.P(bundle);
        return layoutInflater.cloneInContext(new mg.h_2(layoutInflater, this));
    }

    /**
     * Double-checked locking. The volatile field ensures other threads see a fully built manager,
     * and the lock ensures only one is created.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new mg.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    /**
     * Returns null while there is no host context and ensureContext has not yet marked the context
     * ready. Otherwise it returns the wrapped context.
     */
    @Override
    public final Context r() {
        if (super.r() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    /**
     * Builds the wrapped context only once. Later calls keep it even if super.r() changes.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new mg.h_2(super.r(), this);
            this.contextReady = d7.j_2.a(super.r());
        }
    }
}
