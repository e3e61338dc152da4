package app.map.leaderboard;

import jc.UiEffect;

/**
 * UiEffect marker implemented by GoToLeaderboard and NavigationEvent.
 */
public interface GoToEvent extends UiEffect {
}
