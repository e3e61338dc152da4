package glossary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseBindingMviFragment;

import com.dralatia.library.glossary.GlossaryFragment;

import app.ui7.j_2;
import app.ui7.u3_2;

import mg.f_2;
import mg.h_2;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import og.b_2;

import app.shots.flow.ViewModelBase;

public abstract class InjectableGlossaryFragment<VB extends l3.a_2, VM extends ViewModel & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements b_2 {
  public volatile f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void G(Activity activity) {
    this.G0 = true;
    h_2 fragmentContextWrapper = this.componentContext;
    // The check passes before the first attach, or when the existing wrapper resolves to this same
    // activity.
    Q5.a_2.a((fragmentContextWrapper == null || f_2.d(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both attach paths share this flag, so the block below runs at most once per instance.
    if (!this.injected) {
      this.injected = true;
      // no members are injected; only the component and fragment types are checked
      ClubSpec_GeneratedInjector injector = (ClubSpec_GeneratedInjector) c();
      GlossaryFragment fragment = (GlossaryFragment) this;
    }
  }

  @Override
  public final void H(Context context) {
    super.H(context);
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // no members are injected; only the component and fragment types are checked
      ClubSpec_GeneratedInjector injector = (ClubSpec_GeneratedInjector) c();
      GlossaryFragment fragment = (GlossaryFragment) this;
    }
  }

  @Override
  public final LayoutInflater P(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.P(bundle);
    // The inflater is cloned over an h_2 built from it and this fragment, so views inflate through
    // that context.
    return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
  }

  @Override
  public final Object c() {
    // componentManager is volatile and checked again under componentLock, so only one f_2 is ever
    // created.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new f_2(this);
        }
      }
    }
    return this.componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory g() {
    return u3_2.f(this, super.g());
  }

  public boolean contextFixDisabled;
  public h_2 componentContext;

  @Override
  public final Context r() {
    // This returns null only when there is no base context and the fix flag is off.
    if (super.r() == null && !this.contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  public final void initializeComponentContext() {
    // The wrapper is built once, and contextFixDisabled is read from the base context at that same
    // moment.
    if (this.componentContext == null) {
      this.componentContext = new h_2(super.r(), this);
      this.contextFixDisabled = j_2.a(super.r());
    }
  }
}
