/*
 * Re-entry state for GameStatsViewModel.startAssessment. s stores the incoming value in result and
 * sets label's sign bit while keeping its other bits. It then returns startAssessment(this)
 * directly. s reads neither the spilled view model nor the spilled args.
 */
package app.feature.stats;

import app.gamestats.GameDetailsFragmentArgs;

import xg.c_2;

public final class StartAssessmentContinuation extends c_2 {
    public GameStatsViewModel spilledViewModel;
    public GameDetailsFragmentArgs spilledArgs;
    public Object result;
    public int label;
    public final GameStatsViewModel viewModel;

    public StartAssessmentContinuation(GameStatsViewModel gameStatsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameStatsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.startAssessment(this);
    }
}
