/*
 * Continuation that holds the suspended state of ChartView.updateSelection and, when resumed,
 * calls that method again with itself.
 */
package app.chart;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends xg.c_2 {
    public Object result;
    public int label;
    public final ChartView owner;

    public StateContinuation(ChartView chartView, Continuation continuation) {
        super(continuation);
        this.owner = chartView;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // ORing with Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return ChartView.access$updateSelection(this.owner, null, this);
    }
}
