/*
 * Memberless ViewState subtype implemented by IdleState and DoneStateSingleton.
 */
package app.account3;

import app.mvi.ViewState;

public interface IdleStateMarker extends ViewState {
}
