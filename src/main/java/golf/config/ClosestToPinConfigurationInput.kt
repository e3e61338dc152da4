package golf.config

/** Closest to pin configuration input. */
data class ClosestToPinConfigurationInput(
    val configurationId: String
)
