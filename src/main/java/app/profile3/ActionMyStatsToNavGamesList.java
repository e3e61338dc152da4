/*
 * Navigation directions that carry a fixed "ASSESSMENT" title and a game mode. getArguments packs
 * both into a Bundle, and getActionId returns a fixed action id. equals, hashCode and toString
 * vary only with the game mode, because the title never changes.
 */
package app.profile3;

import android.os.Bundle;
import android.os.Parcelable;

import com.dralatia.library.enums.GameMode;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ActionMyStatsToNavGamesList implements NavDirections {

   public final GameMode gameMode;


   public ActionMyStatsToNavGamesList(GameMode gameMode) {
      this.gameMode = gameMode;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("title", "ASSESSMENT");
      // Decides how gameMode goes into the Bundle: as a Parcelable if GameMode implements it,
      // otherwise as a Serializable. A GameMode that implements neither makes getArguments throw
      // UnsupportedOperationException.
      if(Parcelable.class.isAssignableFrom(GameMode.class)) {
         bundle.putParcelable("gameMode", (Parcelable)(Object)this.gameMode);
      } else {
         if(!Serializable.class.isAssignableFrom(GameMode.class)) {
            Class type = GameMode.class;
            throw new UnsupportedOperationException(type.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         bundle.putSerializable("gameMode", (Serializable)this.gameMode);
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return 2131361933;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ActionMyStatsToNavGamesList)) {
         return false;
      } else {
         ActionMyStatsToNavGamesList other = (ActionMyStatsToNavGamesList)o;
         // Compared with ==, so two directions are equal only when they hold the same GameMode
         // object.
         return this.gameMode == other.gameMode;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed offset is added to the game mode's hash; the constant title contributes nothing.
      return this.gameMode.hashCode() - 865651330;
   }

   @Override
   public final String toString() {
      // The printed name differs from the class name. Example output:
      // ActionMyStatsFragmentToNavGamesList(title=ASSESSMENT, gameMode=X).
      StringBuilder builder = (new StringBuilder("ActionMyStatsFragmentToNavGamesList("));
      builder.append("title");
      builder.append("=");
      builder.append("ASSESSMENT");
      builder.append(", ");
      builder.append("gameMode");
      builder.append("=");
      builder.append(this.gameMode);
      builder.append(")");
      return builder.toString();
   }
}
