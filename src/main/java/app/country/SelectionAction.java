/*
 * Marker interface grouping the country-selection Callback actions under one type.
 */
package app.country;

import app.mvi.Callback;

public interface SelectionAction extends Callback {
}
