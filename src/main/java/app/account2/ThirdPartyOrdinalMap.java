/*
 * Table from ThirdParty ordinal to case number, in which GDO maps to 1 and every other constant
 * stays 0.
 */
package app.account2;

import com.dralatia.library.enums.ThirdParty;

// Lookup table for switches over ThirdParty.
public abstract class ThirdPartyOrdinalMap {
   public static final int[] $SwitchMap$com$dralatia$library$enums$ThirdParty;

   static {
      int[] ordinals = new int[ThirdParty.values().length];
      // A GDO constant that is missing at run time is tolerated.
      try {
         ordinals[ThirdParty.GDO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dralatia$library$enums$ThirdParty = ordinals;
   }
}
