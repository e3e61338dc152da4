/*
 * Click listener that sets one unit on the unit fragment, chosen by the type given at
 * construction: 0, 1 and 2 set the distance type to YARDS, METRIC and YARDS_FEET_INCHES, and 3 and
 * 4 set the speed unit to MilesPerHour and MetersPerSecond. Any other type, negatives included,
 * sets KilometersPerHour. The clicked view is ignored.
 */
package app.profile;

import android.view.View;

import com.dralatia.library.view.fragments.profile.UnitFragment;
import com.dralatia.library.view.helpers.DistanceType;

import app.dralatia.mappers.AngleMode;

public final class UnitClickListener implements View.OnClickListener {
    public final int type;
    public final UnitFragment fragment;

    public UnitClickListener(UnitFragment unitFragment, int type) {
        this.type = type;
        this.fragment = unitFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.setDistanceType(DistanceType.YARDS);
                return;
            case 1:
                this.fragment.setDistanceType(DistanceType.METRIC);
                return;
            case 2:
                this.fragment.setDistanceType(DistanceType.YARDS_FEET_INCHES);
                return;
            case 3:
                this.fragment.setSpeedUnit(AngleMode.MilesPerHour);
                return;
            case 4:
                this.fragment.setSpeedUnit(AngleMode.MetersPerSecond);
                return;
            default:
                this.fragment.setSpeedUnit(AngleMode.KilometersPerHour);
                return;
        }
    }
}
