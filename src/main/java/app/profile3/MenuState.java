/*
 * Immutable set of four visibility flags for a profile menu: cogwheel badge, coach, unseen
 * assignments and share profile. equals compares all four, and hashCode folds them in constructor
 * order through DoubleHashing.addHash.
 */
package app.profile3;

import hashing.DoubleHashing;

public final class MenuState {

   public final boolean hasUnseenAssignments;
   public final boolean isCoachVisible;
   public final boolean isCogwheelBadgeVisible;
   public final boolean isShareProfileVisible;


   /**
    * The argument order matches the equals and toString order, not the field declaration order.
    * Since all four are booleans, swapping two at a call site still compiles.
    */
   public MenuState(boolean isCogwheelBadgeVisible, boolean isCoachVisible, boolean hasUnseenAssignments, boolean isShareProfileVisible) {
      this.isCogwheelBadgeVisible = isCogwheelBadgeVisible;
      this.isCoachVisible = isCoachVisible;
      this.hasUnseenAssignments = hasUnseenAssignments;
      this.isShareProfileVisible = isShareProfileVisible;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof MenuState)) {
         return false;
      } else {
         MenuState other = (MenuState)o;
         // Returns false at the first differing flag, checking the flags in constructor order.
         return this.isCogwheelBadgeVisible != other.isCogwheelBadgeVisible?false:(this.isCoachVisible != other.isCoachVisible?false:(this.hasUnseenAssignments != other.hasUnseenAssignments?false:this.isShareProfileVisible == other.isShareProfileVisible));
      }
   }

   @Override
   public final int hashCode() {
      int badgeHash = Boolean.hashCode(this.isCogwheelBadgeVisible);
      // Starts from the badge hash times 31 and passes it through addHash with 31, first for coach
      // and then for unseen assignments. The share-profile hash is added last with no multiplier.
      return Boolean.hashCode(this.isShareProfileVisible) + DoubleHashing.addHash(DoubleHashing.addHash(badgeHash * 31, 31, this.isCoachVisible), 31, this.hasUnseenAssignments);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MenuState(isCogwheelBadgeVisible=");
      builder.append(this.isCogwheelBadgeVisible);
      builder.append(", isCoachVisible=");
      builder.append(this.isCoachVisible);
      builder.append(", hasUnseenAssignments=");
      builder.append(this.hasUnseenAssignments);
      builder.append(", isShareProfileVisible=");
      builder.append(this.isShareProfileVisible);
      builder.append(")");
      return builder.toString();
   }
}
