/*
 * Gives a SimpleEvent its name, chosen by an integer kind.
 */
package app.labels;

import app.tracking.SimpleEvent;

public final class SessionModeLabel extends SimpleEvent {

   public final int kind;

   public SessionModeLabel(int kind) {
      this.kind = kind;
   }

   @Override
   public final String getName() {
      // Kind 0 selects the strokes-gained title; every other value, such as 1, yields the email
      // change name.
      switch (this.kind) {
         case 0:
            return "Open Strokes Gained Explained";
         default:
            return "Change Email";
      }
   }
}
