/*
 * Interface with an empty body, used purely as a type.
 */
package app.dialog;

public interface ScreenMarker {
}
