/*
 * Contract that turns a float plus a distance-unit object into a result Object.
 */
package app.distance2;

public interface DistanceFormatter2 {
    Object format(float f, Object distanceUnit);
}
