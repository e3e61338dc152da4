package app.coach;

import mvi.Callback;

/**
 * Marker type for overview actions; adds nothing to Callback.
 */
public interface OverviewAction extends Callback {
}
