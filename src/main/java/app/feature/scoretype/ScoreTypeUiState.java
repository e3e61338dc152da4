package app.feature.scoretype;

import app.mvi.ViewState;

/**
 * Marker type for score-type screen states; ScoreTypeData implements it.
 */
public interface ScoreTypeUiState extends ViewState {
    /** Until the club is read. */
    ScoreTypeUiState Loading = new ScoreTypeUiState() {};
}
