package app.dashboard;

import jc.Callback;

/**
 * Marker for screen intents. It adds nothing beyond Callback.
 */
public interface ScreenIntent extends Callback {
}
