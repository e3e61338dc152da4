/*
 * Recap with only the shared recap data and no extra fields.
 */
package app.model

data class WarmUpRecap(
    override val recapData: RecapData,
) : Recap()
