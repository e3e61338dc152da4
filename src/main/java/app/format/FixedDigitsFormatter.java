/*
 * Formats a float to about three digits. When the integer part prints three or more characters, it
 * goes to NumberFormats.format. Shorter ones get 3 minus that width decimals via String.format,
 * then NumberFormats.clean. It holds no state, so all instances are equal.
 */
package app.format;

import app.numbers.NumberFormats;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import app.distance.DistanceFormatter;

public final class FixedDigitsFormatter implements DistanceFormatter {

    @Override
    public String format(float value) {
        String formatted;

        // Counts characters of the truncated integer, so a minus sign counts: -5.5f gives "-5",
        // width 2.
        int integerPartDigitsCount = String.valueOf((int) value).length();

        if (integerPartDigitsCount >= 3) {
            formatted = String.valueOf(NumberFormats.format(value, true));
        } else {
            // E.g. 7.25f has width 1, giving "%.2f" and 7.25 before clean; 42.5f gets one decimal.
            int digitsAfterDecimal = 3 - integerPartDigitsCount;
            RoundingMode mode = RoundingMode.HALF_UP;
            Object[] args = new Object[1];
            BigDecimal decimal = new BigDecimal(value);
            args[0] = decimal;
            // The scaled result is discarded; the format pattern does the rounding
            decimal.setScale(digitsAfterDecimal, mode);
            formatted = NumberFormats.clean(String.format("%." + digitsAfterDecimal + "f", Arrays.copyOf(args, 1)));
        }

        return formatted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FixedDigitsFormatter)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Always 3 * 31 + 1231 = 1324, consistent with equals treating all instances as equal.
        int result = Integer.hashCode(3) * 31;
        return Boolean.hashCode(true) + result;
    }

    @Override
    public String toString() {
        return "FixedDigits(maxDigitsCount=3, shouldRound=true)";
    }
}
