/*
 * Bundles the duration and game mode data into one event configuration, unchanged.
 */
package app.event.create

object DurationGameModePairer {
    suspend operator fun invoke(
        durationData: DurationData,
        gameModeData: GameModeData,
    ): EventConfiguration {
        return EventConfiguration(durationData, gameModeData)
    }
}
