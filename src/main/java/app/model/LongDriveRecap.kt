/*
 * Recap with only the shared recap data and no extra fields.
 */
package app.model

data class LongDriveRecap(
    override val recapData: RecapData
) : Recap()
