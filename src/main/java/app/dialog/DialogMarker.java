/*
 * Interface with no members, adding a type and nothing else.
 */
package app.dialog;

public interface DialogMarker {
}
