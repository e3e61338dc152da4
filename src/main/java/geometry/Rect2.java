/*
 * Immutable axis-aligned rectangle that works out its center once and tests whether a point lies
 * inside, edges included.
 */
package geometry;

public final class Rect2 {

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    // Arguments come in the order left, right, top, bottom.
    public Rect2(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Midpoints are computed once here; for example, left 0 and right 10 give centerX 5.0.
        this.centerX = (left + right) / 2.0;
        this.centerY = (top + bottom) / 2.0;
    }

    public final boolean contains(double x, double y) {
        // Both bounds are inclusive, so (10, 5) is inside a rectangle spanning 0 to 10 on each
        // axis. If left exceeds right or top exceeds bottom, no point matches.
        return left <= x && x <= right &&
                top <= y && y <= bottom;
    }
}
