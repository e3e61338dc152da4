/*
 * Static helpers of two kinds: slices of a TextValue's text relative to its selection, and
 * NaN-checked rounding plus index and range checks that throw with formatted messages. The text
 * slices clamp to the text bounds instead of throwing.
 */
package app.text.util;

import editing.TextValue;

import strings.MessageFormats;

import text.SelectionRange;

import text.SemanticsInfo;

public abstract class TextRanges {
    public static final int DEFAULT_VALUE = 0;

    public static final SemanticsInfo selectedText(TextValue value) {
        SemanticsInfo text = value.text;
        text.getClass();
        long selection = value.selection;
        // The selection is held in one long, which SelectionRange splits into start and end to
        // give the selected run.
        return text.subSequence(SelectionRange.start(selection), SelectionRange.end(selection));
    }

    public static final SemanticsInfo textAfter(TextValue value, int count) {
        SemanticsInfo text = value.text;
        long selection = value.selection;
        // The end is clamped to the text length: a selection end of 5, a count of 10 and a length
        // of 8 give the slice 5 to 8.
        return text.subSequence(SelectionRange.end(selection), Math.min(SelectionRange.end(selection) + count, value.text.text.length()));
    }

    public static final SemanticsInfo textBefore(TextValue value, int count) {
        SemanticsInfo text = value.text;
        long selection = value.selection;
        // The start is clamped at 0: a selection start of 3 and a count of 5 give the slice 0 to
        // 3.
        return text.subSequence(Math.max(0, SelectionRange.start(selection) - count), SelectionRange.start(selection));
    }

    public static int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        // Values beyond the int range saturate instead of wrapping, so 3.0e9 gives
        // Integer.MAX_VALUE. Inside the range Math.round rounds half up, so 2.5 gives 3 and -2.5
        // gives -2.
        return value > ((double) Integer.MAX_VALUE) ? Integer.MAX_VALUE : value < ((double) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    public static int roundFloatToInt(float f) {
        if (Float.isNaN(f)) throw new IllegalArgumentException("Cannot round NaN value.");
        // Math.round(float) already saturates at the int limits, so NaN is the only input that
        // needs a check.
        return Math.round(f);
    }

    public static long roundDoubleToLong(double value) {
        if (Double.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        // Math.round(double) saturates at the long limits, so NaN is the only rejected input.
        return Math.round(value);
    }

    public static void checkElementIndex(int index, int size) {
        int zero = DEFAULT_VALUE;
        // Passes when 0 <= index < size; an index of 5 with a size of 5 throws the
        // must-be-less-than-size message.
        if (index >= zero && index < size) return;

        String messageFixed = null;
        if (index < zero) {
            messageFixed = MessageFormats.format("%s (%s) must not be negative", "index", index);
        } else {
            // A non-negative index can only fail when size is at most the index, and a negative
            // size is reported as IllegalArgumentException rather than as an index error.
            if (size < zero) {
                // 15 is the length of "negative size: ", so the builder is sized to fit the whole
                // message.
                int capacity = 15 + String.valueOf(size).length();
                StringBuilder sb = new StringBuilder(capacity);
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            }
            messageFixed = MessageFormats.format("%s (%s) must be less than size (%s)", "index", index, size);
        }
        throw new IndexOutOfBoundsException(messageFixed);
    }

    public static void checkRangeBounds(int startIndex, int endIndex, int size) {
        int zero = DEFAULT_VALUE;
        if (startIndex >= zero && endIndex >= startIndex && endIndex <= size) return;

        String messageFixed = null;
        // The start is checked first, then the end against 0 and size, and the order is reported
        // only when both lie in range: start 2, end 1 and size 5 give the
        // end-index-must-not-be-less-than-start-index message.
        if (startIndex < zero || startIndex > size) {
            messageFixed = boundsMessage(startIndex, size, "start index");
        } else if (endIndex < zero || endIndex > size) {
            messageFixed = boundsMessage(endIndex, size, "end index");
        } else {
            messageFixed = MessageFormats.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(endIndex), Integer.valueOf(startIndex));
        }
        throw new IndexOutOfBoundsException(messageFixed);
    }

    /**
     * Builds the message for one out-of-range bound. A negative size throws
     * IllegalArgumentException from here, so checkRangeBounds with size -1 and start 0 fails this
     * way.
     */
    public static String boundsMessage(int index, int size, String description) {
        int zero = DEFAULT_VALUE;
        if (index < zero) return MessageFormats.format("%s (%s) must not be negative", description, index);
        if (size < zero) {
            int capacity = 15 + String.valueOf(size).length();
            StringBuilder sb = new StringBuilder(capacity);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        return MessageFormats.format("%s (%s) must not be greater than size (%s)", description, index, size);
    }
}
