/*
 * Memberless ViewState subtype; DoneState is its implementation shown here.
 */
package app.account3;

import app.mvi.ViewState;

public interface DoneMarker extends ViewState {
}
