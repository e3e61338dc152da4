/*
 * PgaShowGameStatsState with no fields, shared through the INSTANCE constant.
 */
package app.feature.stats;

public final class PgaShowGameStatsInstance implements PgaShowGameStatsState {
    public static final PgaShowGameStatsInstance INSTANCE = new PgaShowGameStatsInstance();
}
