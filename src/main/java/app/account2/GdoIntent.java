package app.account2;

import app.mvi.Callback;

/**
 * Marker for GDO-screen intents; it adds nothing beyond Callback.
 */
public interface GdoIntent extends Callback {
}
