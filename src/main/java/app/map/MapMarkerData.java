package app.map;

import app.model.Range;

import com.google.android.gms.maps.model.LatLng;

public final class MapMarkerData {

    public final LatLng label;

    public final Range iconNormal;

    public final boolean iconSelected;

    /**
     * Parameters feed fields with different names: position goes to iconNormal and onClickListener
     * to iconSelected.
     */
    public MapMarkerData(LatLng label, Range position, boolean onClickListener) {
        this.label = label;
        this.iconNormal = position;
        this.iconSelected = onClickListener;
    }
}
