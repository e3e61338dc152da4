package app.onboarding.skilllevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.handicap.ActionButtonsFragment;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;
import checks.Preconditions;
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileKnowHandicapFragment;
import injection.Component;
import managers.ComponentHolder;
import managers.FragmentContextWrapper;

/**
 * Subclasses must be CompleteProfileKnowHandicapFragment, or the casts below throw
 * ClassCastException.
 */
public abstract class HiltKnowHandicapFragment
extends ActionButtonsFragment
implements Component {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile ComponentHolder generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * The wrapper is built once. The flag is read from the base context at that moment and is
     * never refreshed.
     */
    public final void ensureComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.r(), this);
            this.disableGetContext = MiscUtils.isFragmentContextFixEnabled(super.r());
        }
    }
    /**
     * The first call passes because no wrapper exists yet. Any later call must bring the activity
     * the wrapper resolves to.
     */
    @Override
    public final void G(Activity activity) {
        G0 = true;
        FragmentContextWrapper context = this.componentManager;
        Preconditions.checkState(context == null || ComponentHolder.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        // This flag is shared with H, so injection runs once, whichever of the two is called
        // first.
        if (!this.injected) {
            this.injected = true;
            // Resolving the component once is all the injection this fragment needs.
            KnowHandicapInjector injector = (KnowHandicapInjector)this.generatedComponent();
            CompleteProfileKnowHandicapFragment fragment = (CompleteProfileKnowHandicapFragment)this;
            // Throws if the component is null.
            injector.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            KnowHandicapInjector injector = (KnowHandicapInjector)this.generatedComponent();
            CompleteProfileKnowHandicapFragment fragment = (CompleteProfileKnowHandicapFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater layoutInflater = super.P(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * The volatile field and the lock together ensure at most one holder is created, and unlocked
     * readers see it fully built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.getComponent();
    }

    @Override
    public final B0_2 g() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.g());
    }

    /**
     * Returns null when there is no base context and the flag is off. Otherwise it returns the
     * wrapper, creating it on first use.
     */
    @Override
    public final Context r() {
        if (super.r() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponent();
        return this.componentManager;
    }
}
