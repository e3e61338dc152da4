/*
 * Data class holding one id string; equality and copy come from that single field.
 */
package app.event

data class Upcoming(
    public val id: String
)
