package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.handicap.ActionButtonsFragment;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileKnowHandicapFragment;

import app.ui7.u3_2;

/**
 * Base for ProfileKnowHandicapFragment that keeps one lazily built component manager and a context
 * wrapper bound to this fragment.
 */
public abstract class KnowHandicapFragmentBase extends ActionButtonsFragment implements og.b_2 {

    public volatile mg.f_2 componentManager;
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        mg.h_2 contextWrapper = this.componentContext;
        // Once a wrapper exists, attaching to another activity fails this check, so the fragment
        // cannot be reused elsewhere.
        Q5.a_2.a(
                contextWrapper == null || mg.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            GameDetailsViewModel component = (GameDetailsViewModel) c();
            ProfileKnowHandicapFragment fragment = (ProfileKnowHandicapFragment) this;
            component.getClass();
        }
    }

    public mg.h_2 componentContext;

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContext();
        if (!injected) {
            injected = true;
            GameDetailsViewModel component = (GameDetailsViewModel) c();
            ProfileKnowHandicapFragment fragment = (ProfileKnowHandicapFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        // The inflater is cloned over a wrapper so views inflated here get this fragment's
        // context, not the bare host one.
        return layoutInflater.cloneInContext(new mg.h_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked: the volatile field lets the lock be skipped once set; the recheck keeps
        // racing threads to one manager.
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
