/*
 * The fragment component's marker for LeaderboardFragment, which LeaderboardFragmentBase checks on
 * attach. Declares no methods, so it serves only as a type.
 */
package app.dialog;

public interface LeaderboardMarker {
}
