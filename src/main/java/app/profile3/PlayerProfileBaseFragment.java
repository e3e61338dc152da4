package app.profile3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.y0_2;

import com.dralatia.library.profile.PlayerProfileFragment;

import app.ui7.FragmentContextFlags;
import app.ui7.ViewModelFactories;

import app.mvi.Callback;
import app.mvi.UiEffect;
import app.mvi.ViewState;

import app.dispatch4.BaseBindingMviFragment;

import l3.ViewBinding;

import app.shots.flow.ViewModelBase;

import mg.ComponentHolder;
import mg.FragmentContextWrapper;

import og.Component;

import Q5.Preconditions;

/**
 * Base fragment that builds its own component holder and context wrapper. Only
 * PlayerProfileFragment may extend it, since the first injection casts this to that type.
 */
public abstract class PlayerProfileBaseFragment<VB extends ViewBinding, VM extends y0_2 & ViewModelBase, S extends ViewState, I extends Callback, E extends UiEffect>
      extends BaseBindingMviFragment<VB, VM, S, I, E> implements Component {

   public FragmentContextWrapper componentManager;
   public boolean injectedContext;
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void G(Activity activity) {
      G0 = true;
      FragmentContextWrapper wrapper = this.componentManager;
      boolean sameContext;
      // A wrapper built for one activity must not be reused with another. A first call, with no
      // wrapper yet, always passes.
      if(wrapper != null && ComponentHolder.activityOf(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The injected flag makes this block run once, whichever of G and H comes first.
      if(!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment type checks remain.
         PlayerProfileInjector injector = (PlayerProfileInjector)this.c();
         PlayerProfileFragment fragment = (PlayerProfileFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final void H(Context context) {
      super.H(context);
      this.initializeComponentContext();
      if(!this.injected) {
         this.injected = true;
         PlayerProfileInjector injector = (PlayerProfileInjector)this.c();
         PlayerProfileFragment fragment = (PlayerProfileFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater P(Bundle bundle) {
      LayoutInflater inflater = super.P(bundle);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object c() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // holder, and the lock stops two threads from creating two.
      if(this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new ComponentHolder(this);
            }
         }
      }
      return this.generatedComponentManager.c();
   }

   @Override
   public final B0_2 g() {
      return ViewModelFactories.withDefaultFactory(this, super.g());
   }

   @Override
   public final Context r() {
      // Returns null only while there is no base context and the flag is unset; otherwise the
      // wrapper is built on demand.
      if(super.r() == null && !this.injectedContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentManager;
      }
   }

   public final void initializeComponentContext() {
      // Built once. The flag is read from the context at that moment and never refreshed.
      if(this.componentManager == null) {
         Context context = super.r();
         this.componentManager = new FragmentContextWrapper(context, this);
         this.injectedContext = FragmentContextFlags.isFlagSet(super.r());
      }
   }
}
