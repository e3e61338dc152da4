/*
 * Four shared instances, differing only in mode, each emit one piece of the add-club UI when
 * invoked with a composer and a changed flag. Mode 0 supplies the literal "Add club" text with
 * ShadowStyles.softShadow. Mode 1 supplies a padded icon and mode 3 a second icon. Mode 2 hands
 * ContentLambdas.addClubContent and ContentLambdas.iconContent, which wrap modes 0 and 1, to k_2.a
 * together with bar colors. Each branch calls composer.L() instead of emitting when its skip check
 * holds.
 */
package app.clubdetails;

import A0.r_2;

import Eg.n_2;

import M0.l;
import M0.o_2;

import app.textstyles.ShadowStyles;

import app.theme.AppColors;
import app.theme.SizeTokens;
import app.theme.StatusPalette;

import app.ui5.o0_2;

import rg.C_2;

import u1.J_2;

import x0.H1_2;
import x0.I0_2;
import x0.I1;
import x0.J1_2;
import x0.k_2;

public final class ContentLambda implements n_2 {
   public static final ContentLambda addClubIconBlock;
   public static final ContentLambda addClubTextBlock;
   public static final ContentLambda addClubTitleBlock;
   public static final ContentLambda iconContent;
   /**
    * Selects the branch in invoke. Every value other than 0, 1 or 2 falls to the default branch.
    */
   public final int mode;

   static {
      addClubTextBlock = new ContentLambda(0);
      addClubIconBlock = new ContentLambda(1);
      addClubTitleBlock = new ContentLambda(2);
      iconContent = new ContentLambda(3);
   }

   public ContentLambda(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      C_2 unit = C_2.a;
      switch(this.mode) {
      case 0: {
         r_2 composer = (r_2) composerArg;
         // For example, a changed value of 6 gives 6 & 3 = 2, so if composer.x() is also true
         // nothing is emitted. A value of 5 gives 1 and always takes the else branch.
         if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
         } else {
            H1_2.b("Add club", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                  (J_2) ShadowStyles.softShadow.style, composer, 6, 0, 65534);
         }
         return unit;
      }
      case 1: {
         r_2 composer = (r_2) composerArg;
         if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
         } else {
            // Only the first padding argument gets SizeTokens.iconPadding; the other three are 0.
            o_2 modifier = androidx.compose.foundation.layout.b_2.l(l.a, SizeTokens.iconPadding, 0.0F, 0.0F, 0.0F, 14);
            I0_2.a(o0_2.c(2131231458, composer, 0), null, modifier, 0L, composer, 48, 8);
         }
         return unit;
      }
      case 2: {
         r_2 composer = (r_2) composerArg;
         if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
         } else {
            float barDefault = J1_2.a;
            long contentColor = StatusPalette.contentColor;
            // contentColor fills both the second and the third color slot.
            I1 colors = J1_2.a(AppColors.barColor, contentColor, contentColor, composer);
            k_2.a(ContentLambdas.addClubContent, null, ContentLambdas.iconContent, null, 0.0F, null, colors, composer, 390);
         }
         return unit;
      }
      // Reached by mode 3 and by any other mode value.
      default: {
         r_2 composer = (r_2) composerArg;
         if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
         } else {
            I0_2.a(o0_2.c(2131231265, composer, 0), null, null, 0L, composer, 48, 12);
         }
         return unit;
      }
      }
   }
}
