package app.dashboard;

import jc.Callback;

/**
 * Marker for dashboard actions. It adds nothing beyond Callback.
 */
public interface ViewAction extends Callback {
}
