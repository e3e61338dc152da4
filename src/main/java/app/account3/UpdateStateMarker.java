/*
 * Memberless Callback subtype implemented by UpdateAcceptEmailMarketing and IdleStateSingleton.
 */
package app.account3;

import app.mvi.Callback;

public interface UpdateStateMarker extends Callback {
}
