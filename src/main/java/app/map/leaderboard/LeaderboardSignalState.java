package app.map.leaderboard;

import jc.ViewState;

/**
 * ViewState marker implemented by NoOpResult.
 */
public interface LeaderboardSignalState extends ViewState {
}
