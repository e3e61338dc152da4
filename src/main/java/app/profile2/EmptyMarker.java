/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.profile2;

public interface EmptyMarker {}
