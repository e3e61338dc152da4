/*
 * Marker interface grouping this package's Callback actions under one type.
 */
package app.coach;

import app.mvi.Callback;

public interface OverviewAction extends Callback {
}
