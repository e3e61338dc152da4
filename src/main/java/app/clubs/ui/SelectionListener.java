/*
 * Index callback for two pickers, chosen by kind: 0 shows child i of the RowBinding payload's
 * ViewFlipper, and any other kind turns i into a TimePeriod and passes it to the payload's
 * invoke().
 */
package app.clubs.ui;

import android.widget.ViewFlipper;

import com.dralatia.library.view.activities.LocationSelectorModalActivity;
import com.dralatia.library.view.customViews.TimePeriodPickerView;

import app.event.store.RowBinding;
import app.map.IndexCallback;
import app.dralatia.mappers.TimePeriod;

public final class SelectionListener implements IndexCallback {
    public final int kind;

    public SelectionListener(int g, Object obj) {
        this.kind = g;
        this.payload = obj;
    }

    public final Object payload;

    @Override
    public final void onIndex(int i) {
        switch (this.kind) {
            case 0:
                int i_1 = LocationSelectorModalActivity.DEFAULT_PAGE;
                ((ViewFlipper) ((RowBinding) this.payload).viewFlipper).setDisplayedChild(i);
                return;
            default:
               
                int i_2 = TimePeriodPickerView.DEFAULT_SELECTION;
                // i is used as an ordinal, e.g. 0 gives the first constant; outside 0 to
                // values().length - 1 the array lookup throws.
                TimePeriod timePeriod = TimePeriod.values()[i];
                ((Eg.k_2) this.payload).invoke(timePeriod);
        }
    }
}
