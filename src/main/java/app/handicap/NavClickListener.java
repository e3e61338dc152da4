/*
 * Click listener that forwards a click to its ActionButtonsFragment, choosing the action by the
 * index given at construction; the clicked view is ignored.
 */
package app.handicap;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
  public final int index;
  public final ActionButtonsFragment owner;

  public NavClickListener(ActionButtonsFragment actionButtonsFragment, int index) {
    this.index = index;
    this.owner = actionButtonsFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.index;
    ActionButtonsFragment actionButtonsFragment = this.owner;
    switch (i) {
      case 0:
        actionButtonsFragment.onPrimaryAction();
        return;
      // Any index but 0 runs the secondary action.
      default:
        actionButtonsFragment.onSecondaryAction();
        return;
    }
  }
}
