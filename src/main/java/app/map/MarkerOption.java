/*
 * Marker type with no members; DefaultOption implements it.
 */
package app.map;

public interface MarkerOption {}
