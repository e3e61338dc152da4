package app.feature.stats

/**
 * Set club detail configuration once started.
 */
data class SetConfigurationAction(
    val configuration: ClubDetailConfiguration
) : ViewAction {
    /**
     * The printed name leaves out the "Action" suffix.
     */
    override fun toString(): String = "SetConfiguration(configuration=$configuration)"
}
