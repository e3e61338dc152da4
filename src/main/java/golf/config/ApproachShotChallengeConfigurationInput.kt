package golf.config

/** Approach shot challenge configuration input. */
data class ApproachShotChallengeConfigurationInput(
    val configurationId: String
)
