package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.dispatch4.BaseBindingMviFragment;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import app.shots.flow.ViewModelBase;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.ui7.u3_2;

/**
 * Generic MVI base for ProfileEditPlayerInfoFragment adding one lazily built component manager and
 * a fragment-bound context wrapper.
 */
public abstract class PlayerInfoFragmentBase <
        VB extends l3.a_2,
        VM extends y0_2 & ViewModelBase,
        S extends ViewState,
        I extends Callback,
        E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {

    public volatile mg.f_2 componentManager;
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        mg.h_2 contextWrapper = this.componentContext;
        // With a wrapper already made, attaching to another activity fails here, so the fragment
        // cannot be reused across activities.
        Q5.a_2.a(
                contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            PlayerInfoSpec component = (PlayerInfoSpec) c();
            ProfileEditPlayerInfoFragment fragment = (ProfileEditPlayerInfoFragment) this;
            component.getClass();
        }
    }

    public mg.h_2 componentContext;

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContext();
        // When G ran first, injected is already true and this block is skipped.
        if (!injected) {
            injected = true;
            PlayerInfoSpec component = (PlayerInfoSpec) c();
            ProfileEditPlayerInfoFragment fragment = (ProfileEditPlayerInfoFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        return layoutInflater.cloneInContext(new mg.h_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked: the volatile read skips the lock once set, and the recheck prevents two
        // managers from racing threads.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new mg.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Null only while there is no host context and the flag is unset; otherwise always the
        // single wrapper.
        if (super.r() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new mg.h_2(super.r(), this);
            contextInitialized = d7.j_2.a(super.r());
        }
    }
}
