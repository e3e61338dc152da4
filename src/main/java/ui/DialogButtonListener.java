/*
 * Dialog button listener whose action is fixed by index: 0 dismisses, 1 does nothing, and any
 * other value cancels; the clicked button is ignored.
 */
package ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public final int index;

  public DialogButtonListener(int index) {
    this.index = index;
  }

  // no-op click handler
  private final void ignoreClick(DialogInterface dialog, int which) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.index) {
      case 0:
        dialog.dismiss();
        return;
      case 1:
        return;
      default:
        dialog.cancel();
        return;
    }
  }
}
