/*
 * Hooks a fragment into Hilt by wrapping its context and layout inflater in a component-aware
 * context, supplying Hilt's view-model factory and lazily creating one component manager per
 * fragment. On attach it builds the wrapped context first and then injects, because injection
 * reads the component through generatedComponent. Injection runs once and fills the
 * analyticsTracker field of SessionRecapFragment, so a subclass of any other type fails with a
 * ClassCastException.
 */
package app.recap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.ServiceComponent;
import app.dispatch4.BaseBindingMviFragment;
import app.shots.flow.ViewModelBase;

import com.dralatia.library.view.sessionrecap.SessionRecapFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
   extends BaseBindingMviFragment<VB, VM, S, I, E>
   implements GeneratedComponentManager<Object> {

   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager published by another
    * thread.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   /**
    * Taken from the get-context fix flag; when true, getContext returns the wrapper even after the
    * base context is gone.
    */
   public boolean contextInjected;
   public final Object componentLock = new Object();
   /**
    * Lets repeated onAttach calls, through either overload, inject only once.
    */
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment receive the component-aware context instead of the plain
      // one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking so the component manager is created only once
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only while no base context exists and the fix flag was not set; otherwise the
      // wrapper is built on demand.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
      // the one now attaching.
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(
         sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         // Created once and kept across later attaches, which is why onAttach(Activity) rejects a
         // different activity.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before the cast and lookup, so a failure there is not retried on a
         // later attach.
         this.injected = true;
         HiltBaseFragment_GeneratedInjector injector = (HiltBaseFragment_GeneratedInjector) this.generatedComponent();
         SessionRecapFragment fragment = (SessionRecapFragment) this;
         fragment.analyticsTracker = ((ServiceComponent) injector).parent.analyticsTracker();
      }
   }
}
