/*
 * Empty type the main navigation screen's component must implement.
 */
package app.clubs.ui;

public interface MainNavigationCallback {
}
