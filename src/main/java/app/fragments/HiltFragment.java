package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.ui7.j_2;
import app.ui7.u3_2;

import mg.f_2;
import mg.h_2;

import og.b_2;

public abstract class HiltFragment extends ComposeFragment implements b_2 {
    public h_2 componentContext;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public volatile f_2 componentManager;
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        G0 = true;

        h_2 contextWrapper = componentContext;
        // Fails if a later attach brings a different Activity from the one the existing wrapper
        // was built on, because inject() never rebuilds componentContext.
        Q5.a_2.a(
            contextWrapper == null || f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained."
        );
        inject();
        // G and H both reach this point, and the flag makes the injector check run only once per
        // instance.
        if (true != this.injected) {
            injected = true;
            // Confirms the component is this fragment's injector; nothing is injected here.
            ((ApproachData) this.c()).getClass();
        }
    }

    /**
     * Returns null while there is no base context and contextInjected is unset; otherwise the
     * component context wrapper.
     */
    @Override
    public final Context r() {
        if (super.r() == null && !contextInjected) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        inject();
        if (true != this.injected) {
            injected = true;
            // Confirms the component is this fragment's injector; nothing is injected here.
            ((ApproachData) this.c()).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated with the returned inflater see an h_2 wrapper tied to this fragment
        // instead of the plain context.
        return inflater.cloneInContext(
            new h_2(inflater, this)
        );
    }

    @Override
    public final Object c() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // f_2, and only one f_2 is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(
            this, super.g()
        );
    }

    // Creates the component context wrapper once.
    public final void inject() {
        // After the first call this does nothing, so the context from the first attach is kept.
        // contextInjected holds j_2's verdict on that same context.
        if (componentContext == null) {
            Context context = super.r();
            componentContext = new h_2(context, this);
            contextInjected = j_2.a(super.r());
        }
    }
}
