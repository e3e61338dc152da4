/*
 * Marker interface for dashboard view actions, extending Callback with no members.
 */
package app.dashboard;

import app.mvi.Callback;

public interface ViewAction extends Callback {
}
