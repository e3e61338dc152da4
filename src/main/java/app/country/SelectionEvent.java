/*
 * Marker interface grouping the country-selection UiEffect events under one type.
 */
package app.country;

import app.mvi.UiEffect;

public interface SelectionEvent extends UiEffect {
}
