/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.clubs.ui;

public interface ClubAction {
}
