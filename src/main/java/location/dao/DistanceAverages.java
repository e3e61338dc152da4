/*
 * Immutable pair of a flat-carry average and a total average, compared by value rather than by
 * identity.
 */
package location.dao;

public final class DistanceAverages {
   public final double flatCarryAverage;
   public final double totalAverage;

   public DistanceAverages(double flatCarryAverage, double totalAverage) {
      this.flatCarryAverage = flatCarryAverage;
      this.totalAverage = totalAverage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DistanceAverages)) {
         return false;
      } else {
         DistanceAverages averages = (DistanceAverages)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
         if (Double.compare(this.flatCarryAverage, averages.flatCarryAverage) != 0) {
            return false;
         } else {
            return Double.compare(this.totalAverage, averages.totalAverage) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Double.hashCode follows the same bit rules as Double.compare, so objects that are equal
      // also hash equally. The two field hashes are combined with 31.
      int result = Double.hashCode(this.flatCarryAverage);
      return result * 31 + Double.hashCode(this.totalAverage);
   }

   @Override
   public final String toString() {
      // For example, the values 150.0 and 162.5 print as DistanceAverages(flatCarryAverage=150.0,
      // totalAverage=162.5).
      return "DistanceAverages(flatCarryAverage=" + this.flatCarryAverage + ", totalAverage=" + this.totalAverage + ")";
   }
}
