/*
 * Empty type the unable-to-connect screen's component must implement for injection.
 */
package app.clubs.ui;

public interface UnableToConnectCallback {
}
