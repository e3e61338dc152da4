/*
 * Value type that holds three packed colors for a segmented button. Equality, hashing and the text
 * form are all built from those colors through the color helpers.
 */
package app.segmented;

import app.dispatch.StringFormatter;
import app.tracer.ListFormatter;
import app.ui5.EventParams;

import app.graphics.ColorValue;

public final class SegmentedButtonColor {
    public final long backgroundColor;
    public final long contentColor;
    public final long effectColor;

    public SegmentedButtonColor(long backgroundColor, long contentColor, long effectColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.effectColor = effectColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentedButtonColor)) {
            return false;
        }
        SegmentedButtonColor segmentedButtonColor = (SegmentedButtonColor) other;
        // Compares each color with ColorValue.areEqual, field by field, and needs all three to
        // match.
        return ColorValue.areEqual(this.backgroundColor, segmentedButtonColor.backgroundColor) && ColorValue.areEqual(this.contentColor, segmentedButtonColor.contentColor) && ColorValue.areEqual(this.effectColor, segmentedButtonColor.effectColor);
    }

    @Override
    public final int hashCode() {
        int stable = ColorValue.stable;
        // The hash is the effect color's hash plus a mix of the background hash times 31 and the
        // content color.
        return Long.hashCode(this.effectColor) + EventParams.mixHash(Long.hashCode(this.backgroundColor) * 31, 31, this.contentColor);
    }

    @Override
    public final String toString() {
        String background = ColorValue.describe(this.backgroundColor);
        String content = ColorValue.describe(this.contentColor);
        String effect = ColorValue.describe(this.effectColor);
        // Builds text such as SegmentedButtonColor(backgroundColor=…, contentColor=…,
        // effectColor=…), with each value taken from ColorValue.describe.
        return StringFormatter.finish(ListFormatter.startBuilder("SegmentedButtonColor(backgroundColor=", background, ", contentColor=", content, ", effectColor="), effect, ")");
    }
}
