/*
 * Navigation directions to the all-clubs stats overview. getArguments always sets allowEdit to
 * true and puts the caller's title. getActionId returns a fixed id, and equality, hashing and text
 * all cover the same two values, with allowEdit held constant.
 */
package app.profile3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ActionProfileToNavAllClubsStatsOverview implements NavDirections {

   public final String title;


   public ActionProfileToNavAllClubsStatsOverview(String title) {
      this.title = title;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("allowEdit", true);
      bundle.putString("title", this.title);
      return bundle;
   }

   @Override
   public final int getActionId() {
      return 2131361937;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ActionProfileToNavAllClubsStatsOverview)) {
         return false;
      } else {
         ActionProfileToNavAllClubsStatsOverview other = (ActionProfileToNavAllClubsStatsOverview)o;
         return this.title.equals(other.title);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the constant allowEdit hash with the title's hash using the multiplier 31, so
      // only the title changes the result.
      return (Boolean.hashCode(true) * 31 + this.title.hashCode());
   }

   @Override
   public final String toString() {
      // Example output: ActionPlayerProfileFragmentToNavAllClubsStatsOverview(allowEdit=true,
      // title=Clubs).
      StringBuilder builder = (new StringBuilder("ActionPlayerProfileFragmentToNavAllClubsStatsOverview("));
      builder.append("allowEdit");
      builder.append("=");
      builder.append(true);
      builder.append(", ");
      builder.append("title");
      builder.append("=");
      builder.append(this.title);
      builder.append(")");
      return builder.toString();
   }
}
