/*
 * Marker with no members that makes DialogAction values usable wherever app.mvi.Callback is
 * expected.
 */
package app.assignment;

public interface DialogActionType extends app.mvi.Callback {
}
