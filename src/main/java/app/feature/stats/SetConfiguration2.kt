/*
 * A game stats action carrying an overview configuration, printed under the name SetConfiguration.
 */
package app.feature.stats

data class SetConfiguration2(val configuration: GameStatsOverviewConfiguration) : UpdatePgaShowGameStatsAction {
    override fun toString(): String = "SetConfiguration(configuration=$configuration)"
}
