/*
 * Data class holding one id string; two instances are equal when their ids are equal.
 */
package app.event

data class Ongoing(
    public val id: String
)
