/*
 * Empty interface required of the leaderboard screen's component by ActivityInjector.
 */
package app.clubs.ui;

public interface LeaderboardCallback {
}
