/*
 * Produces the club screen's composable content: each instance keeps a kind from 0 to 4, and
 * invoke, called with a composer and an int, runs the matching branch. ClubLambdaHolder and
 * ClubIconLambdaHolder wrap the five shared constants. Branch 3 and the default branch reach other
 * kinds through those holder fields rather than calling them directly. Every branch returns C_2.a.
 */
package app.club.compose;

import A0.r_2;

import M0.o_2;

import app.textstyles.ShadowStyles;

import app.theme.Palette;
import app.theme.SizeTokens;
import app.theme.StatusPalette;

import app.ui5.o0_2;

import rg.C_2;

import u1.J_2;

import x0.H1_2;
import x0.I0_2;
import x0.I1;
import x0.J1_2;
import x0.g1_2;

public final class ClubComposables implements Eg.n_2 {
   public static final ClubComposables ADD_CLUB_ICON = new ClubComposables(0);
   public static final ClubComposables ADD_CLUB_BUTTON = new ClubComposables(1);
   public static final ClubComposables CLUB_CARD = new ClubComposables(2);
   public static final ClubComposables CLUB_HEADER = new ClubComposables(3);
   public static final ClubComposables CLUB_FOOTER = new ClubComposables(4);
   /**
    * Selects the invoke branch; 4, or any value other than 0 to 3, falls to the default branch.
    */
   public final int kind;

   public ClubComposables(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      C_2 unit = C_2.a;
      switch (this.kind) {
         case 0: {
            r_2 composer = (r_2)p1;
            // Each branch repeats this test on the low two bits of the second argument. For 6, 6 &
            // 3 is 2, so composer.x() is consulted, and if it returns true composer.L() runs
            // instead of drawing. For 7, 7 & 3 is 3, so the branch draws without consulting it.
            if ((((Number)p2).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            } else {
               I0_2.a(o0_2.c(2131231265, composer, 0), null, null, 0L, composer, 48, 12);
            }

            return unit;
         }
         case 1: {
            r_2 composer = (r_2)p1;
            if ((((Number)p2).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            } else {
               // Draws the fixed text "Add club" styled by ShadowStyles.softShadow.textStyle.
               H1_2.b("Add club", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, (J_2)ShadowStyles.softShadow.textStyle, composer, 6, 0, 65534);
            }

            return unit;
         }
         case 2: {
            r_2 composer = (r_2)p1;
            if ((((Number)p2).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            } else {
               // Puts SizeTokens.padding in the first of the four float slots and zero in the
               // other three before handing the modifier to the image call.
               o_2 modifier = androidx.compose.foundation.layout.b_2.l(M0.l.a, SizeTokens.padding, 0.0F, 0.0F, 0.0F, 14);
               I0_2.a(o0_2.c(2131231458, composer, 0), null, modifier, 0L, composer, 48, 8);
            }

            return unit;
         }
         case 3: {
            r_2 composer = (r_2)p1;
            if ((((Number)p2).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            } else {
               float defaultValue = J1_2.a;
               long color = StatusPalette.foreground;
               // Palette.background goes first, and StatusPalette.foreground fills both later
               // color slots.
               I1 colors = J1_2.a(Palette.background, color, color, composer);
               // headerLambda and bodyLambda wrap kinds 1 and 2, so this branch nests the "Add
               // club" text and the padded image of branch 2.
               x0.k_2.a(ClubLambdaHolder.headerLambda, null, ClubLambdaHolder.bodyLambda, null, 0.0F, null, colors, composer, 390);
            }

            return unit;
         }
         default: {
            r_2 composer = (r_2)p1;
            if ((((Number)p2).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            } else {
               // buttonLambda wraps kind 3, so this branch nests all of branch 3, while
               // footerLambda wraps MenuState.INSTANCE instead of a ClubComposables kind.
               g1_2.a(null, ClubLambdaHolder.buttonLambda, null, null, null, 0, 0L, 0L, null, ClubLambdaHolder.footerLambda, composer, 805306416, 509);
            }

            return unit;
         }
      }
   }
}
