/*
 * Builds a table from DistanceType ordinals to the case numbers 1 to 3 used when switching on a
 * distance unit.
 */
package app.recap;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeMapping {

    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

   static {
      // Sized by the enum's constant count at run time; any slot not set below stays 0, which
      // matches no numbered case.
      int[] mapping = new int[DistanceType.values().length];

      // Each assignment is guarded on its own, so a constant absent at run time leaves only its
      // slot unset.
      try {
         mapping[DistanceType.METRIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         mapping[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         mapping[DistanceType.YARDS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      $SwitchMap$com$dralatia$library$view$helpers$DistanceType = mapping;
   }
}
