/*
 * Names, by game id, which game a SetConfigurationBase request targets.
 */
package app.feature.stats

data class SetConfiguration(val gameId: String) : SetConfigurationBase
