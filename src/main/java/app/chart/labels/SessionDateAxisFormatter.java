package app.chart.labels;

import a6.a_2;

import c6.d_2;

import com.dralatia.library.view.model.GameSession;

import java.util.List;

import sg.m_2;

/**
 * Axis label formatter that shows each session's month and day for its position on the axis.
 */
public final class SessionDateAxisFormatter extends d_2 {

    /**
     * strArr is not stored or used.
     */
    public SessionDateAxisFormatter(String[] strArr, List list) {
        this.sessions = list;
    }

    public final List sessions;

    @Override
    public final String A(float f, a_2 replayState) {
        // The axis value is truncated toward zero before lookup, so 2.9 selects index 2.
        GameSession session = (GameSession) m_2.R((int) f, this.sessions);
        if (session != null) {
            String timeStampAsMonthDayNumerical = session.getTimeStampAsMonthDayNumerical();
            if (timeStampAsMonthDayNumerical != null) {
                return timeStampAsMonthDayNumerical;
            }
        }
        // A missing session or a null timestamp gives an empty label.
        return "";
    }
}
