/*
 * toPoint and toLatLng invert each other; y grows southward, and the centre (worldSize/2,
 * worldSize/2) maps to latitude 0, longitude 0.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

// Converts between LatLng and Web Mercator world coordinates of the given world size.
public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public final LatLng toLatLng(Point2 point2) {
        double d = point2.xCoord;
        double d2 = this.worldSize;
        // At y = worldSize/2 the exponent is 0, atan(1) is 45 degrees, doubled to 90, so latitude
        // is 90 - 90 = 0.
        double degrees = 90.0d - Math.toDegrees(Math.atan(Math.exp(-((0.5d - (point2.yCoord / d2)) * 2.0d * 3.141592653589793d))) * 2.0d);
        return new LatLng(degrees, ((d / d2) - 0.5d) * 360.0d);
    }

    public final Point2 toPoint(LatLng latLng) {
        double d = latLng.longitude / 360.0d;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        // At latitude 90 the log argument is infinite, giving y as negative infinity; at -90 it is
        // positive infinity.
        double log = ((Math.log((sin + 1.0d) / (1.0d - sin)) * 0.5d) / (-6.283185307179586d)) + 0.5d;
        double d2 = this.worldSize;
        return new Point2((d + 0.5d) * d2, log * d2);
    }
}
