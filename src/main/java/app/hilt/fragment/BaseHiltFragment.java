/*
 * Base fragment for verification-code screens that hands out a FragmentContextWrapper instead of
 * the host context, builds one FragmentComponentManager on demand and runs a one-time injection
 * step on attach. Both onAttach overloads share the injected flag, so whichever runs first does
 * the step and every later call skips it. getContext and onGetLayoutInflater both return the
 * wrapped context, so views and context users see the wrapper.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account2.OnboardingViewModelBase;
import app.onboarding.VerificationCodeFragment;

import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterCodeFragment;

import mg.FragmentComponentManager;
import mg.FragmentContextWrapper;

public abstract class BaseHiltFragment<VM extends OnboardingViewModelBase> extends VerificationCodeFragment<VM> implements og.b_2 {
    /**
     * Created at most once by injectContextIfNeeded. getContext returns it from then on.
     */
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected;

    /**
     * Guards only the first creation of componentManager. The field is volatile so the unlocked
     * read sees a fully built manager.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;

        FragmentContextWrapper contextWrapper = hiltContext;
        // A wrapper that already exists must resolve to this same activity. That condition and the
        // message are passed to Q5.a_2.a.
        Q5.a_2.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;

            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ForgotPasswordEnterCodeFragment fragment = (ForgotPasswordEnterCodeFragment) this;
            // checks the casts and that the component is non-null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;

            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ForgotPasswordEnterCodeFragment fragment = (ForgotPasswordEnterCodeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a new wrapper makes views inflated through it receive the
        // wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d7.u3_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and no injected context there is nothing to wrap, so null is
        // returned instead of wrapping null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return hiltContext;
    }

    public final void injectContextIfNeeded() {
        if (hiltContext == null) {
            hiltContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = d7.j_2.a(super.getContext());
        }
    }
}
