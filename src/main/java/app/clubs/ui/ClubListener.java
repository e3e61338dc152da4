/*
 * Marker type with no members; classes implement it only to be recognized by type.
 */
package app.clubs.ui;

public interface ClubListener {
}
