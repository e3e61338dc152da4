/*
 * Connects the player profile fragment to a Hilt fragment component. One FragmentComponentManager
 * is created lazily under a lock, and the host context and layout inflater are wrapped so lookups
 * resolve through this fragment. ViewModels get Hilt's default factory. Each onAttach overload
 * builds the context wrapper first, then performs the one-time injector cast. getContext hands out
 * the wrapper, and returns null only when the plain context is null and the flag is false.
 */
package app.profile3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dralatia.library.profile.PlayerProfileFragment;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.dispatch4.BaseBindingMviFragment;

import androidx.viewbinding.ViewBinding;

import app.shots.flow.ViewModelBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PlayerProfileBaseFragment<VB extends ViewBinding, VM extends ViewModelBase<?, ? super I, ?>, S extends ViewState, I extends Callback, E extends UiEffect>
      extends BaseBindingMviFragment<VB, VM, S, I, E> implements GeneratedComponentManager<Object> {

   /**
    * Created by the first initializeComponentContext call after attach and never replaced, so it
    * stays tied to the first activity.
    */
   public ContextWrapper componentManager;
   /**
    * Read from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
    * returning the wrapper after the plain context is gone.
    */
   public boolean injectedContext;
   /**
    * Volatile works with the locked creation in generatedComponent, so readers outside the lock
    * never see a half-built manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   /**
    * Separate monitor used only to create generatedComponentManager.
    */
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager;
      boolean sameContext;
      // The existing wrapper's activity must be the new activity. A null wrapper means this is the
      // first attach, and it passes.
      if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException with this message when sameContext is false, before any setup
      // runs.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The injected flag makes this block run once, whichever of the two attach calls comes first.
      if(!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment type checks remain.
         PlayerProfileInjector injector = (PlayerProfileInjector)this.generatedComponent();
         PlayerProfileFragment fragment = (PlayerProfileFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // This overload skips the activity comparison and goes straight to context setup and the
      // guarded injector step.
      this.initializeComponentContext();
      if(!this.injected) {
         this.injected = true;
         PlayerProfileInjector injector = (PlayerProfileInjector)this.generatedComponent();
         PlayerProfileFragment fragment = (PlayerProfileFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper tied to this fragment, so views inflated with it
      // resolve through the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked first check keeps later calls lock-free. The second check, inside the lock,
      // stops two racing threads from each creating a manager.
      if(this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is handed to Hilt's fragment factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the plain context is null and the flag is false. Otherwise the
      // wrapper is built if needed and then returned.
      if(super.getContext() == null && !this.injectedContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentManager;
      }
   }

   public final void initializeComponentContext() {
      // The null check means only the first context seen is wrapped. Later calls leave the wrapper
      // and the flag unchanged.
      if(this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
