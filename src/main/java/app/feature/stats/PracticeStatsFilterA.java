/*
 * Three ViewAction values with no fields. Because equals is not overridden, FIRST, SECOND and
 * THIRD differ only by identity.
 */
package app.feature.stats;

public final class PracticeStatsFilterA implements ViewAction {
    public static final PracticeStatsFilterA FIRST = new PracticeStatsFilterA();
    public static final PracticeStatsFilterA SECOND = new PracticeStatsFilterA();
    public static final PracticeStatsFilterA THIRD = new PracticeStatsFilterA();
}
