/*
 * Decides whether the create button is enabled. It returns true only when every check below
 * passes, and that includes the terms having been accepted.
 */
package app.event.create

/**
 * Enables the create button once the title, description, game configuration and duration are valid.
 */
object ButtonEnabledCombiner {
    suspend operator fun invoke(
        eventData: EventData,
        configuration: EventConfiguration,
        termsAccepted: Boolean,
    ): Boolean {
        val title = eventData.title
        // Text made only of whitespace counts as blank, so it fails even without an error flag.
        val titleValid = !title.text.isBlank() && !title.hasError
        val descriptionError = eventData.description.hasError
        // This when yields a value and has no else branch, so any new configuration subtype needs
        // its own branch here.
        val gameConfigurationValid = when (val config = configuration.gameModeData.config) {
            is ApproachShotConfig -> config.selection != null
            is TaldaBexConfig -> config.selection != null
            is VirtualHoleConfig -> config.selection != null
            is StandardConfig -> true
        }
        val durationTooLong = configuration.durationData.isTooLong
        return titleValid && !descriptionError && gameConfigurationValid && !durationTooLong && termsAccepted
    }
}
