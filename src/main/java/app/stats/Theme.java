/*
 * Marker interface grouping these themes under ThemeSpec, adding no members.
 */
package app.stats;

import app.theme.ThemeSpec;

public interface Theme extends ThemeSpec {
}
