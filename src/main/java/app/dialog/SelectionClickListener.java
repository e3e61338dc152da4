/*
 * Click handler for a ConfirmDialogFragment. Mode 0 sends result 1 and any other mode sends result
 * 2. In both cases l0(false, false) is then called on the same dialog.
 */
package app.dialog;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmDialogFragment dialog;

    public SelectionClickListener(ConfirmDialogFragment confirmDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Negative or large modes also fall to the default branch and yield result 2.
        switch (this.mode) {
            case 0: {
                ConfirmDialogFragment confirmDialogFragment = this.dialog;
                // The result is always sent before l0 runs, in the same order in both branches.
                confirmDialogFragment.sendResult(1);
                confirmDialogFragment.dismiss();
                return;
            }
            default: {
                ConfirmDialogFragment confirmDialogFragment2 = this.dialog;
                confirmDialogFragment2.sendResult(2);
                confirmDialogFragment2.dismiss();
                return;
            }
        }
    }
}
