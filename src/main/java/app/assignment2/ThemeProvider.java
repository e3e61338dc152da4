/*
 * Subtype of ThemeSpec that the singleton theme classes implement; it adds no members.
 */
package app.assignment2;

import app.theme.ThemeSpec;

public interface ThemeProvider extends ThemeSpec {
}
