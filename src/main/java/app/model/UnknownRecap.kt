/*
 * Fallback recap carrying only the shared recap data.
 */
package app.model

data class UnknownRecap(
    override val recapData: RecapData,
) : Recap()
