/*
 * Empty interface with no supertype and no members, usable only as a type tag.
 */
package app.feature.stats;

public interface StatsMarker {
}
