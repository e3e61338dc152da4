/*
 * Highlight variant that holds one packed color value. Two instances are equal only when both are
 * BorderHighlight and ColorValue.areEqual accepts their colors. So a ContentHighlight or
 * RippleHighlight with the same color never matches one. hashCode hashes the raw long, and
 * toString prints the color through ColorValue.describe.
 */
package app.highlight;

import app.compose.ComposeUtils;
import app.graphics.ColorValue;

public final class BorderHighlight implements Highlight {
    public final long color;

    public BorderHighlight(long color) {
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
        if (!(o instanceof BorderHighlight)) {
            return false;
        }
        BorderHighlight other = (BorderHighlight) o;
        if (!ColorValue.areEqual(this.color, other.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return ComposeUtils.concat("BorderContentHighlight(color=", ColorValue.describe(this.color), ")");
    }
}
