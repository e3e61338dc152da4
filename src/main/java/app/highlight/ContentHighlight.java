/*
 * Highlight variant that carries one packed color. Equality requires the same class and colors
 * that ColorValue.areEqual accepts. hashCode hashes the raw long, and toString prints the color
 * through ColorValue.describe.
 */
package app.highlight;

import app.compose.ComposeUtils;
import app.graphics.ColorValue;

public final class ContentHighlight implements Highlight {
    public final long color;

    public ContentHighlight(long color) {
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
        if (!(o instanceof ContentHighlight)) {
            return false;
        }
        ContentHighlight other = (ContentHighlight) o;
        if (!ColorValue.areEqual(this.color, other.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return ComposeUtils.concat("ContentHighlight(color=", ColorValue.describe(this.color), ")");
    }
}
