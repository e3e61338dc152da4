/*
 * Marker grouping this package's intents under the shared app.mvi.Callback type.
 */
package app.player;

public interface PlayerIntent extends app.mvi.Callback {
}
