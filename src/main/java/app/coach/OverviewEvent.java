/*
 * Marker interface grouping this package's UiEffect events under one type.
 */
package app.coach;

import app.mvi.UiEffect;

public interface OverviewEvent extends UiEffect {
}
