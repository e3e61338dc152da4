/*
 * Memberless interface; a class gains nothing but the type by implementing it.
 */
package app.dialog;

public interface NavigationMarker {
}
