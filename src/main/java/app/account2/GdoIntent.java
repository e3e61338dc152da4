package app.account2;

import app.mvi.Callback;

/**
 * Marker for GDO-screen intents, which the GDO page sends as its auth intents; it adds nothing beyond AuthIntent.
 */
public interface GdoIntent extends AuthIntent {
}
