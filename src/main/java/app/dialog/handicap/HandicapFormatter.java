/*
 * Turns an integer into display text in a format chosen by kind. Kind 0 shows non-negative values
 * as plain digits and negative ones with a plus sign; any other kind puts a dot in front.
 */
package app.dialog.handicap;

import kotlin.jvm.functions.Function1;

import com.dralatia.library.view.dialogs.EnterHandicapDialog;

public final class HandicapFormatter implements Function1<Integer, String> {
   public final int kind;
   public final EnterHandicapDialog dialog;

   public HandicapFormatter(EnterHandicapDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final String invoke(Integer p1) {
      // Unboxing here means a null argument throws NullPointerException.
      int value = (Integer)p1;
      switch (this.kind) {
         case 0:
            String text;
            if (value >= 0) {
               text = String.valueOf(value);
            } else {
               // Negative values are shifted by one before negating, so -1 gives "+0" and -5
               // gives "+4".
               value++;
               text = "+" + (-value);
            }

            return text;
         default:
            // For 5 this gives ".5", and for -3 it gives ".-3".
            return "." + value;
      }
   }
}
