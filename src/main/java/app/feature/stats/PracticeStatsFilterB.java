/*
 * Five SetConfigurationBase values, FIRST through FIFTH, with no state of their own. They inherit
 * Object's equals, so each compares equal only to itself and is told apart by reference.
 */
package app.feature.stats;

public final class PracticeStatsFilterB implements SetConfigurationBase {
    public static final PracticeStatsFilterB FIRST = new PracticeStatsFilterB();
    public static final PracticeStatsFilterB SECOND = new PracticeStatsFilterB();
    public static final PracticeStatsFilterB THIRD = new PracticeStatsFilterB();
    public static final PracticeStatsFilterB FOURTH = new PracticeStatsFilterB();
    public static final PracticeStatsFilterB FIFTH = new PracticeStatsFilterB();
}
