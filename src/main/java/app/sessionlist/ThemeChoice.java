/*
 * Describes an option that reports whether it is enabled and its color resource.
 */
package app.sessionlist;

public interface ThemeChoice {
    boolean isEnabled();
    int getColorRes();
}
