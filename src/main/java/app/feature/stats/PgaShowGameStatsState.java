/*
 * Empty ViewState subtype; PgaShowGameStatsInstance implements it.
 */
package app.feature.stats;

import app.mvi.ViewState;

public interface PgaShowGameStatsState extends ViewState {
}
