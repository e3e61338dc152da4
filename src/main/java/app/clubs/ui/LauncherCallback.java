/*
 * Member-less interface the launcher screen's component is checked against in ActivityInjector.
 */
package app.clubs.ui;

public interface LauncherCallback {
}
