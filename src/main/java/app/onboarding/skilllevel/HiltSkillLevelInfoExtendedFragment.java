package app.onboarding.skilllevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;
import app.ui7.DefaultViewModelFactories;
import app.ui7.MiscUtils;
import binding.ViewBinding;
import checks.Preconditions;
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment;
import injection.Component;
import managers.ComponentHolder;
import managers.FragmentContextWrapper;
import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

/**
 * Subclasses must be SkillLevelInfoExtendedFragment, or the casts below throw ClassCastException.
 */
public abstract class HiltSkillLevelInfoExtendedFragment<VB extends ViewBinding, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
extends BaseBindingMviFragment<VB, VM, S, I, E>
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
    @Override
    public final void G(Activity activity) {
        G0 = true;
        FragmentContextWrapper context = this.componentManager;
        // A null wrapper means this is the first call, which always passes. Later calls must bring
        // the wrapper's own activity.
        boolean sameActivity = context == null || ComponentHolder.findActivity(context) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        // This flag is shared with H, so injection runs once, whichever of the two is called
        // first.
        if (!this.injected) {
            this.injected = true;
            // Resolving the component once is all the injection this fragment needs.
            SkillLevelInfoExtendedInjector injector = (SkillLevelInfoExtendedInjector)this.generatedComponent();
            SkillLevelInfoExtendedFragment fragment = (SkillLevelInfoExtendedFragment)this;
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
            SkillLevelInfoExtendedInjector injector = (SkillLevelInfoExtendedInjector)this.generatedComponent();
            SkillLevelInfoExtendedFragment fragment = (SkillLevelInfoExtendedFragment)this;
            injector.getClass();
        }
    }

    /**
     * Views inflated through the clone get the wrapper as their context, not the plain one.
     */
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
