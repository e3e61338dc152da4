/*
 * Closest-to-pin configuration with an optional virtual hole; GameModeData's default uses null.
 */
package app.event.create

import app.golf.ui.VirtualHole
import app.config.CreateEventConfiguration
import com.dralatia.library.enums.GameMode

data class ClosestToPin(val virtualHole: VirtualHole?): CreateEventConfiguration(10, GameMode.CLOSEST_TO_PIN)
