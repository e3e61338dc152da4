package golf.config

import app.ui7.GameDataMapper

/** Holds the configuration input of each game. */
data class GameConfigurationInput(
    /** Closest to pin configuration. */
    val closestToPin: GameDataMapper,
    /** Approach shot challenge configuration. */
    val approachShotChallenge: GameDataMapper,
    /** Virtual golf configuration. */
    val taldaBex: GameDataMapper,
    val longDrive: GameDataMapper
)
