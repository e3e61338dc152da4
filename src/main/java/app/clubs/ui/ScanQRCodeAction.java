/*
 * Callback for the QR scan screen that always returns the rg.C_2.a unit value. Kinds 0 to 3 all
 * finish the activity; any other kind keeps it open and puts it back into the ScanState.Scan
 * state.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.ScanQRCodeActivity;

public final class ScanQRCodeAction implements Eg.a_2 {
    public final int kind;
    public final ScanQRCodeActivity activity;

    public ScanQRCodeAction(ScanQRCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        rg.C_2 unit = rg.C_2.a;
        ScanQRCodeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int flags = ScanQRCodeActivity.FLAGS;
                activity.finish();
                return unit;
            }
            case 1: {
                int flags = ScanQRCodeActivity.FLAGS;
                activity.finish();
                return unit;
            }
            case 2: {
                int flags = ScanQRCodeActivity.FLAGS;
                activity.finish();
                return unit;
            }
            case 3: {
                int flags = ScanQRCodeActivity.FLAGS;
                activity.finish();
                return unit;
            }
            // For example, kind 4 reaches this branch: the activity stays open and its state is
            // set back to Scan, so scanning can begin again.
            default: {
                int flags = ScanQRCodeActivity.FLAGS;
                activity.setState(ScanState.Scan);
                return unit;
            }
        }
    }
}
