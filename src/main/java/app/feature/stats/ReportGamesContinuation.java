/*
 * Re-entry state for PracticeStatsViewModel.reportGames. s records the value it receives, sets the
 * sign bit of label, and returns reportGames(null, null, this) directly. s does not read
 * spilledValue.
 */
package app.feature.stats;

import xg.c_2;

public final class ReportGamesContinuation extends c_2 {
    public Object spilledValue;
    public Object result;
    public int label;
    public final PracticeStatsViewModel viewModel;

    public ReportGamesContinuation(PracticeStatsViewModel practiceStatsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = practiceStatsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.reportGames(null, null, this);
    }
}
