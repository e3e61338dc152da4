/*
 * Base for Hilt-injected glossary fragments: on attach it wraps the host context, builds one
 * FragmentComponentManager lazily and checks its injection types once. getContext,
 * onGetLayoutInflater and the view-model factory all go through that wrapped context or component,
 * so views and view models see Hilt's bindings. VM must accept intents of type I.
 */
package glossary;

import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch4.BaseBindingMviFragment;

import com.dralatia.library.glossary.GlossaryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import dagger.hilt.internal.GeneratedComponentManager;

import app.shots.flow.ViewModelBase;

public abstract class InjectableGlossaryFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect> extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {
  /**
   * Set once, under componentLock, by generatedComponent; volatile so other threads see the
   * finished manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards the type check so it runs once per instance even when both onAttach overloads fire.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContextWrapper = this.componentContext;
    // Once componentContext exists it is never replaced, so reattaching to a different activity
    // would keep a stale wrapper; this check throws IllegalStateException in that case.
    Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // no members are injected; only the component and fragment types are checked
      ClubSpec_GeneratedInjector injector = (ClubSpec_GeneratedInjector) generatedComponent();
      GlossaryFragment fragment = (GlossaryFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // no members are injected; only the component and fragment types are checked
      ClubSpec_GeneratedInjector injector = (ClubSpec_GeneratedInjector) generatedComponent();
      GlossaryFragment fragment = (GlossaryFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned over a ContextWrapper built from it and this fragment, so views
    // inflate through that context.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // componentManager is volatile and checked again under componentLock, so only one
    // FragmentComponentManager is ever created.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default one, which it falls back to for other
    // view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Read from the host context on first initialization; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  public boolean contextFixDisabled;
  public ContextWrapper componentContext;

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix is disabled; before the first initialization the
    // flag is false, so a never-attached fragment also gets null.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  public final void initializeComponentContext() {
    // Runs once per instance: both onAttach overloads and getContext call this, and only the first
    // call builds the wrapper and reads the fix flag.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
