/*
 * Memberless interface; implementing it adds no methods or obligations.
 */
package app.gamestats;

public interface FragmentMarker {}
