package app.map;

import app.model.Range;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class MapMarkerData implements ClusterItem {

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

    /** The find-range map's marker for the range: at its place, titled by its name; the selected one on top. */
    @Override
    public LatLng getPosition() {
        return label;
    }

    @Override
    public String getTitle() {
        return iconNormal.getName();
    }

    @Override
    public String getSnippet() {
        return iconNormal.getCity();
    }

    @Override
    public Float getZIndex() {
        return iconSelected ? 1f : 0f;
    }
}
