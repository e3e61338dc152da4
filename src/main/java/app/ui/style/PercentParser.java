/*
 * Turns percent text into a fraction of one.
 */
package app.ui.style;

import java.util.regex.Pattern;

public abstract class PercentParser {

    public static final Pattern PERCENT_PATTERN = Pattern.compile("^\\d{1,3}%$");
    public static final Pattern NON_NUMERIC_PATTERN = Pattern.compile("[^\\d.]");

    public static float parsePercent(String value) {
        // Every character except digits and dots is dropped, so "45%" becomes "45" and returns
        // 0.45. Text left empty, or with two dots, makes parseFloat throw NumberFormatException.
        String clean = NON_NUMERIC_PATTERN.matcher(value).replaceAll("");
        return Float.parseFloat(clean) / 100;
    }

}
