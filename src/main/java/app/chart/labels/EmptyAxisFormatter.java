package app.chart.labels;

import a6.a_2;

import c6.d_2;

/**
 * Returns an empty string for every axis value.
 */
public final class EmptyAxisFormatter extends d_2 {

    @Override
    public final String A(float f, a_2 replayState) {
        return "";
    }
}
