/*
 * Click handler whose index, fixed at construction, picks the action: 0 starts the show game, 1
 * the assessment, 2 navigates to a fixed destination, and any other value starts long drive.
 */
package app.recap;

import android.view.View;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.view.sessionrecap.SessionRecapFragment;

import androidx.navigation.ActionOnlyNavDirections;

public final class SessionRecapButtonListener implements View.OnClickListener {
   public final int index;
   public final SessionRecapFragment fragment;

   public SessionRecapButtonListener(SessionRecapFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            this.fragment.onGameModeSelected(GameMode.PGA_SHOW_GAME);
            return;
         case 1:
            this.fragment.onGameModeSelected(GameMode.ASSESSMENT);
            return;
         case 2:
            // ActionOnlyNavDirections carries only an action id, so no arguments reach the
            // destination.
            this.fragment.navigate(new ActionOnlyNavDirections(2131361950));
            return;
         default:
            this.fragment.onGameModeSelected(GameMode.LONG_DRIVE);
            return;
      }
   }
}
