/*
 * Empty interface; ActivityInjector casts the scoreboard screen's component to it.
 */
package app.clubs.ui;

public interface ScoreboardCallback2 {
}
