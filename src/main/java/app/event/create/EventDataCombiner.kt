package app.event.create

/**
 * The combiner for creating form state from smaller partial states
 */
object EventDataCombiner {
    suspend operator fun invoke(
        event: EventData,
        configuration: EventConfiguration,
        validateTermsEnabled: Boolean,
        termsChecked: Boolean,
    ): CreateEventFormState {
        // Both terms flags are stored as given, and nothing here checks them against each other.
        return CreateEventFormState(
            eventData = event,
            config = configuration,
            validateTermsEnabled = validateTermsEnabled,
            termsChecked = termsChecked
        )
    }
}
