package app.eventjoin;

import mvi.Callback;

/**
 * Marker type for this package's states; it adds nothing beyond Callback.
 */
public interface EventState extends Callback {
}
