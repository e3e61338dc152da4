/*
 * Composable content lambda for one SessionRecapCardData. Depending on variant, it renders either
 * StatsUiUtils.ThemedContainer or a Scaffolds.show screen with the shared profile content. Both
 * branches first apply the Compose skip rule.
 */
package app.profile3;

import A0.Composer;

import app.ui5.Scaffolds;

import app.ui7.StatsUiUtils;

import Eg.Function2;

import I0.ComposableContent;

import rg.Unit;

import app.profile4.ProfileComposableHolder;
import app.profile4.SessionRecapCardData;

public final class ScreenContentLambda implements Function2 {

   public final int variant;
   public final SessionRecapCardData viewModel;

   public ScreenContentLambda(SessionRecapCardData viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // Skips the group only when the low two bits of changed equal 2 and the composer is
         // skipping. Example: changed 6 (binary 110) gives 2, so it may skip, while 7 gives 3 and
         // always renders.
         if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            StatsUiUtils.ThemedContainer(this.viewModel, composer, 0);
         }

         return Unit.INSTANCE;
      }
      // Any variant other than 0 renders the scaffold, with content taken from
      // ProfileComposableHolder.profileScreenContent.
      default: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            ComposableContent content = ProfileComposableHolder.profileScreenContent;
            Scaffolds.show(this.viewModel, null, null, null, content, composer, 24576, 14);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
