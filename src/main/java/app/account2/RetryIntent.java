/*
 * Marker type for retry intents that adds nothing beyond Callback.
 */
package app.account2;

import app.mvi.Callback;

public interface RetryIntent extends Callback {
}
