/*
 * Holds state for re-entering PracticeStatsViewModel.computeSummary. s records the value it
 * receives in result and sets the sign bit of label. It then calls computeSummary with the view
 * model, two nulls and itself, and returns that call's result directly without wrapping it.
 */
package app.feature.stats;

import app.chart2.ChartData;

import xg.c_2;

public final class ComputeSummaryContinuation extends c_2 {
    public ChartData spilledChart;
    public AverageScoreHeader spilledHeader;
    public Object result;
    public int label;
    public final PracticeStatsViewModel viewModel;

    public ComputeSummaryContinuation(PracticeStatsViewModel practiceStatsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = practiceStatsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PracticeStatsViewModel.computeSummary(this.viewModel, null, null, this);
    }
}
