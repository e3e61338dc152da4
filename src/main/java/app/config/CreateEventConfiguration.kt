package app.config

import com.dralatia.library.enums.GameMode

/**
 * A private event's game setup, one subclass a game mode (ClosestToPin, ApproachChallenge, TaldaBex
 * in app.event.create), each with the game mode it sets up.
 */
abstract class CreateEventConfiguration(val kind: Int, val gameMode: GameMode)
