/*
 * Forwards a composer and the modifier given at construction to one of four composables chosen by
 * kind, then returns C_2.a. Kind 0 goes to ClubSettingsScreen.content, 1 to
 * SummaryComposables.summary, 2 to LoadingComponents.tintedIcon, and any other value to
 * KeyAndImageUtils.drawScrim.
 */
package app.club.compose;

import A0.r_2;

import M0.o_2;

import app.core2.LoadingComponents;
import app.ui7.KeyAndImageUtils;
import app.ui7.SummaryComposables;

import rg.C_2;

// Re-runs one of several composables with the stored modifier.
public final class ClubSettingsContent implements Eg.n_2 {
   public final int kind;
   public final o_2 modifier;

   public ClubSettingsContent(o_2 modifier, int flags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      r_2 composer = (r_2)p1;
      switch (kind) {
         case 0: {
            // Every target gets A0.d_2.T(1) as its last argument, except the summary branch, which
            // gets A0.d_2.T(7).
            int changed = A0.d_2.T(1);
            ClubSettingsScreen.content(modifier, composer, changed);
            return C_2.a;
         }
         case 1: {
            int changed = A0.d_2.T(7);
            SummaryComposables.summary(modifier, composer, changed);
            return C_2.a;
         }
         case 2: {
            int changed = A0.d_2.T(1);
            LoadingComponents.tintedIcon(modifier, composer, changed);
            return C_2.a;
         }
         default: {
            int changed = A0.d_2.T(1);
            KeyAndImageUtils.drawScrim(modifier, composer, changed);
            return C_2.a;
         }
      }
   }
}
