/*
 * No-argument callback that launches a coroutine in the given ProfileScope to run one of two
 * profile launch blocks built for the fragment, then returns Unit.
 */
package app.profile3;

import com.dralatia.library.profile.PlayerProfileFragment;

import di.ProfileScope;

import Eg.Function0;

import Yh.CoroutineLauncher;

import rg.Unit;

public final class ProfileLaunchAction implements Function0 {

   public final int variant;
   public final ProfileScope scope;
   public final PlayerProfileFragment fragment;

   public ProfileLaunchAction(ProfileScope scope, PlayerProfileFragment fragment, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0: {
         FirstProfileLaunchBlock block = new FirstProfileLaunchBlock(this.fragment, null);
         // Variant 0 picks FirstProfileLaunchBlock and any other value picks
         // SecondProfileLaunchBlock. Both blocks are created with a null continuation.
         CoroutineLauncher.launch(this.scope, null, null, block, 3);
         return Unit.INSTANCE;
      }
      default: {
         SecondProfileLaunchBlock block = new SecondProfileLaunchBlock(this.fragment, null);
         CoroutineLauncher.launch(this.scope, null, null, block, 3);
         return Unit.INSTANCE;
      }
      }
   }
}
