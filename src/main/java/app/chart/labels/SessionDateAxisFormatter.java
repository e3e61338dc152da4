/*
 * Labels chart axis positions with the month-day date of the game session at that position in the
 * list. It falls back to an empty label when no session or no date is found.
 */
package app.chart.labels;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.dralatia.library.view.model.GameSession;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionDateAxisFormatter extends ValueFormatter {

    public SessionDateAxisFormatter(String[] strArr, List sessions) {
        this.sessions = sessions;
    }

    public final List sessions;

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        // The float is truncated to an index, so 2.7 reads session 2. getOrNull gives null for a
        // negative index or one past the end, and that case ends in "".
        GameSession session = (GameSession) CollectionsKt.getOrNull(this.sessions, (int) value);
        if (session != null) {
            String timeStampAsMonthDayNumerical = session.getTimeStampAsMonthDayNumerical();
            if (timeStampAsMonthDayNumerical != null) {
                return timeStampAsMonthDayNumerical;
            }
        }
        return "";
    }
}
