/*
 * Starts a connection from the hybrid range screen, passing a different argument to
 * startConnection depending on kind.
 */
package app.clubs.ui;

import android.view.View;

import com.dralatia.library.view.activities.HybridRangeSelectorActivity;

import app.model.LocationState;

public final class HybridRangeClickListener implements View.OnClickListener {
    public final int kind;

    public HybridRangeClickListener(HybridRangeSelectorActivity hybridRangeSelectorActivity, int kind) {
        this.kind = kind;
        this.activity = hybridRangeSelectorActivity;
    }

    public final HybridRangeSelectorActivity activity;

    @Override
    public final void onClick(View view) {
        HybridRangeSelectorActivity hybridRangeSelectorActivity = this.activity;
        // Kind 0 maps to startConnection(1); any other kind, e.g. 1 or 5, maps to
        // startConnection(2).
        switch (this.kind) {
            case 0:
                hybridRangeSelectorActivity.startConnection(1);
                return;
            default:
                hybridRangeSelectorActivity.startConnection(2);
                return;
        }
    }
}
