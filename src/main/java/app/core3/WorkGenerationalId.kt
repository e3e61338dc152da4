/*
 * Identifies one generation of a work spec; equality and hashing compare both fields.
 */
package app.core3

public data class WorkGenerationalId(
    public val workSpecId: String,
    public val generation: Int
)
