/*
 * No-argument callback that starts one profile coroutine block for the fragment, chosen by
 * variant, and returns Unit. Variants 0, 3, 4 and 5 hand a lifecycle block to
 * RequestHelpers.launchInLifecycleScope. Variants 1 and 2, and any other value, launch a scope
 * block through CoroutineLauncher.launch on what s0_2.j returns for the fragment.
 */
package app.profile3;

import androidx.lifecycle.s0_2;

import com.dralatia.library.profile.PlayerProfileFragment;

import Eg.Function0;

import Xc.RequestHelpers;

import Yh.CoroutineLauncher;

import rg.Unit;

public final class ProfileStartupLambda implements Function0 {

   public final int variant;
   public final PlayerProfileFragment fragment;

   public ProfileStartupLambda(PlayerProfileFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Mapping: 0 FirstProfileLifecycleBlock, 1 FirstProfileScopeBlock, 2
      // SecondProfileScopeBlock, 3 SecondProfileLifecycleBlock, 4 ThirdProfileLifecycleBlock, 5
      // FourthProfileLifecycleBlock, anything else ThirdProfileScopeBlock.
      switch(this.variant) {
      case 0: {
         PlayerProfileFragment fragment = this.fragment;
         RequestHelpers.launchInLifecycleScope(fragment, new FirstProfileLifecycleBlock(fragment, null));
         return Unit.INSTANCE;
      }
      case 1: {
         PlayerProfileFragment fragment = this.fragment;
         CoroutineLauncher.launch(s0_2.j(fragment), null, null, new FirstProfileScopeBlock(fragment, null), 3);
         return Unit.INSTANCE;
      }
      case 2: {
         PlayerProfileFragment fragment = this.fragment;
         CoroutineLauncher.launch(s0_2.j(fragment), null, null, new SecondProfileScopeBlock(fragment, null), 3);
         return Unit.INSTANCE;
      }
      case 3: {
         PlayerProfileFragment fragment = this.fragment;
         RequestHelpers.launchInLifecycleScope(fragment, new SecondProfileLifecycleBlock(fragment, null));
         return Unit.INSTANCE;
      }
      case 4: {
         PlayerProfileFragment fragment = this.fragment;
         RequestHelpers.launchInLifecycleScope(fragment, new ThirdProfileLifecycleBlock(fragment, null));
         return Unit.INSTANCE;
      }
      case 5: {
         PlayerProfileFragment fragment = this.fragment;
         RequestHelpers.launchInLifecycleScope(fragment, new FourthProfileLifecycleBlock(fragment, null));
         return Unit.INSTANCE;
      }
      // A variant above 5, or a negative one, ends here.
      default: {
         PlayerProfileFragment fragment = this.fragment;
         CoroutineLauncher.launch(s0_2.j(fragment), null, null, new ThirdProfileScopeBlock(fragment, null), 3);
         return Unit.INSTANCE;
      }
      }
   }
}
