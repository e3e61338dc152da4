package golf.config

import com.apollographql.apollo3.api.Optional

/** Holds the configuration input of each game. */
data class GameConfigurationInput(
    /** Closest to pin configuration. */
    val closestToPin: Optional<ClosestToPinConfigurationInput?>,
    /** Approach shot challenge configuration. */
    val approachShotChallenge: Optional<ApproachShotChallengeConfigurationInput?>,
    /** Virtual golf configuration. */
    val taldaBex: Optional<TaldaBexConfigurationInput?>,
    val longDrive: Optional<LongDriveConfigurationInput?>
)
