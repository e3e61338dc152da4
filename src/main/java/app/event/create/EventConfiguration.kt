/*
 * Pairs the chosen date range with the game-mode settings of one event.
 */
package app.event.create

data class EventConfiguration(
  val durationData: DurationData,
  val gameModeData: GameModeData,
)
