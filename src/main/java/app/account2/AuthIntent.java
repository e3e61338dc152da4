/*
 * Marker type for auth intents that adds nothing beyond Callback.
 */
package app.account2;

import app.mvi.Callback;

public interface AuthIntent extends Callback {
}
