/*
 * Highlight variant for a ripple color. It is equal only to another RippleHighlight whose color
 * ColorValue.areEqual accepts. It is hashed from the raw long and printed as Ripple(...) through
 * ColorValue.describe.
 */
package app.highlight;

import app.compose.ComposeUtils;
import app.graphics.ColorValue;

public final class RippleHighlight implements Highlight {
    public final long color;

    public RippleHighlight(long color) {
        this.color = color;
    }

    @Override
    public final long getColor() {
        return color;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RippleHighlight)) {
            return false;
        }
        RippleHighlight other = (RippleHighlight) o;
        if (!ColorValue.areEqual(this.color, other.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return ComposeUtils.concat("Ripple(color=", ColorValue.describe(this.color), ")");
    }
}
