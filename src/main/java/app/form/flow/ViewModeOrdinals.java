/*
 * Builds a table sized by ListFormatter.values(2) in which slot 0 holds 1, slot 1 holds 2 and any
 * further slots hold 0.
 */
package app.form.flow;

import app.tracer.ListFormatter;

public abstract class ViewModeOrdinals {
   public static final int[] ordinals;

   static {
      int[] mapping = new int[ListFormatter.values(2).length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }
      ordinals = mapping;
   }
}
