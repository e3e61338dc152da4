package app.completeprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.dispatch4.BaseBindingMviFragment;

import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment;

import app.ui7.u3_2;

/**
 * Base of CompleteProfileEditPlayerInfoFragment: lazily creates the fragment component
 * and wraps the fragment's context for injection.
 */
public abstract class EditPlayerInfoFragmentBase<VB extends l3.a_2, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseBindingMviFragment<VB, VM, S, I, E> implements og.b_2 {


    /**
     * Built once by initContext and then reused. contextFixed holds d7.j_2.a of the base context
     * at that moment.
     */
    public mg.h_2 componentContext;
    public boolean contextFixed;
    public volatile mg.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;



    /**
     * Passes only if no context has been built yet or the existing one belongs to this same
     * activity, so reattaching to another activity fails the check.
     */
    @Override
    public final void G(Activity activity) {
        G0 = true;
        mg.h_2 context = this.componentContext;
        Q5.a_2.a(context == null || mg.f_2.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The injected flag makes the component lookup run once, whichever of G or H comes first.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if c() returns any other type.
            EditPlayerInfoComponent component = (EditPlayerInfoComponent)this.c();
            component.getClass();
            CompleteProfileEditPlayerInfoFragment fragment = (CompleteProfileEditPlayerInfoFragment)this;
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            EditPlayerInfoComponent component = (EditPlayerInfoComponent)this.c();
            component.getClass();
            CompleteProfileEditPlayerInfoFragment fragment = (CompleteProfileEditPlayerInfoFragment)this;

        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Every inflater handed out by this fragment is cloned onto an mg.h_2 built from the
        // inflater and this fragment.
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked creation. The volatile read and the recheck under componentManagerLock
        // mean concurrent callers build at most one mg.f_2.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new mg.f_2(this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final B0_2 g() {
        return u3_2.f(this, super.g());
    }

    public final void initContext() {
        // Runs once. Later calls keep the first wrapper even if super.r() changes.
        if (this.componentContext == null) {
            Context context = super.r();
            this.componentContext = new mg.h_2(context, this);
            this.contextFixed = d7.j_2.a(super.r());
        }
    }

    @Override
    public final Context r() {
        // Returns null only when the base context is null and contextFixed is false. Otherwise it
        // returns the wrapper, building it if needed.
        if (super.r() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

}
