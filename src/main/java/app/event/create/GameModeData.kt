/*
 * Defaults to closest-to-pin with no hole and the mode picker disabled.
 */
package app.event.create

import app.config.CreateEventConfiguration

data class GameModeData(
    val configuration: CreateEventConfiguration = ClosestToPin(null),
    val createPrivateEventGameModesPickerEnabled: Boolean = false
)
