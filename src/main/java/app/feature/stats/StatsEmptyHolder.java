/*
 * LoadedStatsState with no fields, shared through the INSTANCE constant.
 */
package app.feature.stats;

public final class StatsEmptyHolder implements LoadedStatsState {
    public static final StatsEmptyHolder INSTANCE = new StatsEmptyHolder();
}
