/*
 * Chart axis formatter that hides axis labels by returning an empty string for every value on the
 * axis.
 */
package app.chart.labels;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class EmptyAxisFormatter extends ValueFormatter {

    @Override
    public final String getAxisLabel(float f, AxisBase replayState) {
        return "";
    }
}
