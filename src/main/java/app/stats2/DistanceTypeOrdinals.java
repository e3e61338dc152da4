/*
 * Fills a static array once at class load, indexed by DistanceType ordinal, with METRIC set to 1,
 * YARDS_FEET_INCHES to 2 and YARDS to 3.
 */
package app.stats2;

import com.dralatia.library.view.helpers.DistanceType;

// Maps DistanceType ordinals to switch case indexes.
public abstract class DistanceTypeOrdinals {

   public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

   static {
      // The array is sized to the enum's current constant count, so any unlisted constant stays 0
      // and matches no numbered case.
      int[] cases = new int[DistanceType.values().length];
      // A constant absent at runtime throws NoSuchFieldError; the error is skipped, so the
      // remaining entries are still filled.
      try {
         cases[DistanceType.METRIC.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DistanceType.YARDS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$dralatia$library$view$helpers$DistanceType = cases;
   }
}
