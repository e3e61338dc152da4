package app.assignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.ViewModel;

import com.dralatia.library.feature.coach.details.AssignmentDetailsFragment;

import app.dispatch4.BaseMviFragment;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.shots.flow.ViewModelBase;

public abstract class HiltFragmentBase<VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
        extends BaseMviFragment<VM, S, I, E> implements og.b_2 {
    /**
     * componentManager is created lazily by ensureHiltContext and then reused for every later
     * attach.
     */
    public mg.h_2 componentManager;
    public boolean hasValidContext;
    /**
     * Volatile so the unlocked null check in c() sees a fully built holder from any thread.
     */
    public volatile mg.f_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        this.G0 = true;
        // A second attach is accepted only for the same activity the wrapper was built for. Any
        // other activity fails this check with the given message.
        Q5.a_2.a(componentManager == null || mg.f_2.d(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        // The injected flag makes the injection step run once even when both G and H are called.
        if (!injected) {
            injected = true;
            // The cast fails if the component is not a ClubSpec. getClass() throws if c() returned
            // null.
            ClubSpec clubSpec = (ClubSpec) this.c();
            AssignmentDetailsFragment fragment = (AssignmentDetailsFragment) this;
            clubSpec.getClass();
        }
    }

    @Override
    public final void H(Context context) {
        // super.H runs first because ensureHiltContext reads super.r().
        super.H(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            ClubSpec clubSpec = (ClubSpec) this.c();
            AssignmentDetailsFragment fragment = (AssignmentDetailsFragment) this;
            clubSpec.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflaters handed out by this fragment are cloned with an mg.h_2 that wraps the original
        // inflater.
        return inflater.cloneInContext(new mg.h_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking means only one mg.f_2 is ever created. After that, calls skip the
        // lock.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new mg.f_2(this);
                }
            }
        }
        return this.generatedComponentHolder.c();
    }

    @Override
    public final B0_2 g() {
        return d7.u3_2.f(this, super.g());
    }

    @Override
    public final Context r() {
        // Returns null only when there is no superclass context and no valid one was recorded.
        // Otherwise callers get the wrapper, not the raw context.
        if (super.r() == null && !hasValidContext) {
            return null;
        }
        ensureHiltContext();
        return componentManager;
    }

    public final void ensureHiltContext() {
        // The wrapper is built once, so hasValidContext reflects only the first context seen.
        if (componentManager == null) {
            Context superContext = super.r();
            componentManager = new mg.h_2(superContext, this);
            hasValidContext = d7.j_2.a(super.r());
        }
    }
}
