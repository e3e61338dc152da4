/*
 * Carries state between calls into ScanQRCodeActivity.unbindAllCameras: s() saves its argument in
 * result, ORs Integer.MIN_VALUE into flags so the top bit is set, and calls that method again with
 * this object.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.ScanQRCodeActivity;

public final class ScanQRCodeContinuation extends xg.c_2 {
    public ScanQRCodeActivity activity;
    public Object result;
    public int flags;

    public final ScanQRCodeActivity activity2;

    public ScanQRCodeContinuation(ScanQRCodeActivity scanQRCodeActivity, xg.c_2 continuation) {
        super(continuation);
        this.activity2 = scanQRCodeActivity;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ScanQRCodeActivity.unbindAllCameras(this.activity2, this);
    }
}
