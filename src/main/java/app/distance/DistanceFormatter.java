/*
 * Contract for turning a float distance into a display string.
 */
package app.distance;

public interface DistanceFormatter {
    String format(float f);
}
