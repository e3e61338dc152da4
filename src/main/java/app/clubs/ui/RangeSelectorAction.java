/*
 * No-argument callback for the range selector activity that always returns the rg.C_2.a unit
 * value. Kind 0 requests fine location permission with request code 22; any other kind clears the
 * host's busy flag and refreshes it.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.RangeSelectorActivity;

public final class RangeSelectorAction implements Eg.a_2 {
    public final int kind;
    public final RangeSelectorActivity activity;

    public RangeSelectorAction(RangeSelectorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        rg.C_2 unit = rg.C_2.a;
        PermissionActivity host = this.activity;
        switch (this.kind) {
            case 0: {
                int flags = RangeSelectorActivity.FLAGS;
                U1.b_2.e(host, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 22);
                return unit;
            }
            default: {
                int flags = RangeSelectorActivity.FLAGS;
                // busy is cleared before refresh is called, so refresh already sees the flag as
                // false.
                host.busy.set(false);
                host.refresh();
                return unit;
            }
        }
    }
}
