/*
 * Click handler for a NumberPickerDialog. Mode 0 reports the dialog's selected index and value to
 * its listener before calling l0(false, false). Every other mode only makes that l0 call.
 */
package app.dialog;

import android.view.View;

import app.core3.ExecutorTask;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final NumberPickerDialog dialog;

    public DialogButtonClickListener(NumberPickerDialog numberPickerDialog, int mode) {
        this.mode = mode;
        this.dialog = numberPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NumberPickerDialog numberPickerDialog = this.dialog;
                ExecutorTask listener = numberPickerDialog.listener;
                // With a null listener the report is skipped, but l0 is still called.
                if (listener != null) {
                    listener.execute(numberPickerDialog.selectedIndex, numberPickerDialog.selectedValue);
                }
                // Runs after the callback, so the listener reads the selection first.
                numberPickerDialog.l0(false, false);
                return;
            }
            default:
                this.dialog.l0(false, false);
                return;
        }
    }
}
