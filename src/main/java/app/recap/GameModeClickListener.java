/*
 * Click handler that tells a SessionRecapFragment which game mode the user picked; each instance
 * is bound to one fragment and one mode when it is constructed.
 */
package app.recap;

import android.view.View;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.view.sessionrecap.SessionRecapFragment;

public final class GameModeClickListener implements View.OnClickListener {
   /**
    * Read only by the switch in onClick; any value, including negatives or values above 6, ends in
    * the same onGameModeSelected call.
    */
   public final int index;
   public final SessionRecapFragment fragment;
   public final GameMode gameMode;

   /**
    * Arguments are stored unchanged, so a null gameMode would be handed to onGameModeSelected as
    * is.
    */
   public GameModeClickListener(SessionRecapFragment fragment, GameMode gameMode, int index) {
      this.index = index;
      this.fragment = fragment;
      this.gameMode = gameMode;
   }

   @Override
   public final void onClick(View view) {
      // Every button variant selects the game mode this listener was created with
      switch (this.index) {
         case 0:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 1:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 2:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 3:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 4:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 5:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         case 6:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
         default:
            this.fragment.onGameModeSelected(this.gameMode);
            return;
      }
   }
}
