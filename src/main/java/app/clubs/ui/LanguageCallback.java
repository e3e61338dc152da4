/*
 * Empty type the language screen's component must implement for injection.
 */
package app.clubs.ui;

public interface LanguageCallback {
}
