/*
 * Holds a pair of double coordinates; toString prints them as Point{x=..., y=...}.
 */
package geo;

public final class Point2 {
    public final double xCoord;
    public final double yCoord;

    public Point2(double x, double y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    @Override
    public final String toString() {
        return "Point{x=" + this.xCoord + ", y=" + this.yCoord + '}';
    }
}
