/*
 * Groups four Corner values, one per corner, in final fields, alongside a shared static
 * ApproachData, ZERO_CORNER, constructed with 0.0f.
 */
package button;

import shape.ApproachData;
import shape.Corner;

public final class CornerSet {
    public static final ApproachData ZERO_CORNER = new ApproachData(0.0f);
    public final Corner bottomLeft;
    public final Corner bottomRight;
    public final Corner topLeft;
    public final Corner topRight;

    // Arguments come in the order top-left, bottom-right, top-right, bottom-left.
    public CornerSet(Corner topLeft, Corner bottomRight, Corner topRight, Corner bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
