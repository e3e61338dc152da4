/*
 * Memberless ViewState subtype shared by the loading, refresh and signed-in/out singletons.
 */
package app.account3;

import app.mvi.ViewState;

public interface AuthStateMarker extends ViewState {
}
