/*
 * When the handicap dialog is cancelled, hands HandicapCancelled.INSTANCE for that dialog to
 * extensions.SavedStateKt.setSavedStateValue under the key "enter_handicap_dialog_result".
 */
package app.dialog.handicap;

import app.wifi.RequestHelpers;

import android.content.DialogInterface;

import com.dralatia.library.view.dialogs.EnterHandicapDialog;

public final class HandicapCancelListener implements DialogInterface.OnCancelListener {
   public final EnterHandicapDialog dialog;

   public HandicapCancelListener(EnterHandicapDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      // Uses the stored dialog, not the DialogInterface passed in.
      extensions.SavedStateKt.setSavedStateValue(this.dialog, "enter_handicap_dialog_result", HandicapCancelled.INSTANCE);
   }
}
